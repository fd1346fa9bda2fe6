/*
 * Parses a server JSON reply and, only when its "code" is 3, shows SafeDialog with the raw JSON on
 * the UI thread of the activity returned by GameSDKApi.getAcontext. Empty input, other codes, a
 * null or finishing activity and parse errors all return without any effect.
 */
package com.game.sdk.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.game.sdk.GameSDKApi;
import com.game.sdk.dialog.SafeDialog;

import org.json.JSONObject;

public class V2Safe {
    public static void handle(final String json){
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try{
            JSONObject object = new JSONObject(json);
            // optInt yields 0 when "code" is absent or not numeric, so such replies are ignored.
            int code = object.optInt("code");
            if (code == 3) {
                if(GameSDKApi.getAcontext() == null || GameSDKApi.getAcontext().isFinishing()){
                    return;
                }
                GameSDKApi.getAcontext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity is read again and null-checked when the task runs, rather
                        // than reusing the earlier reference.
                        Activity activity = GameSDKApi.getAcontext();
                        if(activity != null){
                            SafeDialog.show(activity, json);
                        }
                    }
                });
            }
        }catch (Exception e){

        }
    }
}
