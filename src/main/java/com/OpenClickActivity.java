/*
 * Handles a tap on a JPush notification and then closes at once without showing any UI. It takes
 * the payload from the launching intent's data URI or, failing that, the JMessageExtra extra, and
 * parses it as JSON. It reports the open to JPush with the message id and ROM type, then passes
 * any n_extras text to PushMessageService to navigate.
 */
package com;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dalsalor.yiyuan.main.jpush.PushMessageService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光sdk的通知点击回调启动Activity
 */
public class OpenClickActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleNotificationOpen();
        // Runs after handling returns, so the activity closes even when there was no payload or
        // the JSON failed to parse.
        finish();
    }

    public final void handleNotificationOpen() {
        String data = getIntent().getData() != null ? getIntent().getData().toString() : "";
        // The data URI is checked first; the extra is read only when the URI is absent or empty.
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String ext = jsonObject.optString("n_extras");
            // rom_type is narrowed to a byte; a missing field gives optInt's default of 0.
            JPushInterface.reportNotificationOpened(this, jsonObject.optString("msg_id"), (byte) jsonObject.optInt("rom_type"));
            if (!TextUtils.isEmpty(ext)) {
                PushMessageService.Companion.handleClickJump(this, ext);
            }
        } catch (JSONException ignore) {
        }
    }
}
