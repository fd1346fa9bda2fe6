/*
 * Starts the verification screen from the application context and uses the payload only for
 * logging. It replies code 0 after startActivity returns. If starting throws, the catch returns
 * null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;

import org.json.JSONObject;

public class VerifiedEvent extends Event {

    @Override
    public String execute(String data) {
        AppLogUtil.log("xxx", data);
        try {
            Intent intent = new Intent();
            intent.setClassName(AppSessionHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.VerifiedActivity");
            // NEW_TASK lets the application context, which is not an Activity, start the screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppSessionHelper.getAppContext().startActivity(intent);
            JSONObject json = new JSONObject();
            json.put("code", 0);
            json.put("msg", "success");
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
