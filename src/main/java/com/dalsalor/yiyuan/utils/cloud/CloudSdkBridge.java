/*
 * Singleton that forwards a resume notice to the cloud SDK as a JSON message through
 * CloudSessionManager.sendSdkMessage.
 */
package com.dalsalor.yiyuan.utils.cloud;

import android.net.Uri;

import org.json.JSONObject;

public class CloudSdkBridge {
    public static volatile CloudSdkBridge instance = null;
    public static final Uri cloudAppUri = Uri.parse("package://com.zallevan.cloud");

    public static CloudSdkBridge getInstance() {
        if (instance == null) {
            synchronized (CloudSdkBridge.class) {
                if (instance == null) {
                    instance = new CloudSdkBridge();
                }
            }
        }
        return instance;
    }

    /**
     * Sends {"status":10010,"message":"onResume"}. Any exception while building or sending is
     * printed and swallowed, so the caller never sees a failure.
     */
    public void notifyResume() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", 10010);
            jsonObject.put("message", "onResume");
            CloudSessionManager.getInstance().sendSdkMessage(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
