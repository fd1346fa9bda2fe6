/*
 * Opens one of three topic screens, chosen by the integer "type" in the payload. It forwards "id"
 * as a string extra and starts the screen from the application context. Types 1, 2 and 3 reply
 * code 0. Any other type, including a missing one, replies code 1 and starts nothing.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;

import org.json.JSONObject;

public class TopicEvent extends Event {

    @Override
    public String execute(String data) {
        AppLogUtil.log("xxx", data);
        try {
            JSONObject mJson = new JSONObject(data);
            // optInt defaults both fields to 0. So a missing type goes to the error branch, while
            // a missing id is still forwarded as "0".
            int type = mJson.optInt("type", 0);
            int id = mJson.optInt("id", 0);
            Intent intent = new Intent();
            JSONObject json = new JSONObject();
            // For example, {"type":2,"id":7} takes the second branch and passes the extra id "7".
            if (type == 1) {
                intent.setClassName(AppSessionHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.SingleInfoTopicActivity");
                json.put("code", 0);
                json.put("msg", "success");
                intent.putExtra("id", "" + id);
                // The application context is not an Activity, so starting an activity from it
                // without NEW_TASK can throw.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppSessionHelper.getAppContext().startActivity(intent);
            } else if (type == 2) {
                intent.setClassName(AppSessionHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.InfoTopicActivity");
                json.put("code", 0);
                json.put("msg", "success");
                intent.putExtra("id", "" + id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppSessionHelper.getAppContext().startActivity(intent);

            } else if (type == 3) {
                intent.setClassName(AppSessionHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.GameCollectionTopicActivity");
                json.put("code", 0);
                json.put("msg", "success");
                intent.putExtra("id", "" + id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppSessionHelper.getAppContext().startActivity(intent);

            } else {
                json.put("code", 1);
                json.put("msg", "专题类型有误!");
            }
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();

        }


        return null;
    }

}
