/*
 * Opens a limited-time discount screen for a nonzero integer "id" from the payload, using the
 * application context. A missing or zero id gives a code 1 reply. Success replies with an empty
 * object, and parse failures return null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;

import org.json.JSONObject;

public class LimitEvent extends Event {

    @Override
    public String execute(String data) {
        AppLogUtil.log("xxx", data);
        try {
            JSONObject mJson = new JSONObject(data);
            int limitId = mJson.optInt("id", 0);
            JSONObject json = new JSONObject();
            if (limitId == 0) {
                json.put("code", 1);
                json.put("msg", "id不能为0!");
            } else {
                Intent intent = new Intent();
                // The id is forwarded as a string extra under "activityId", so 42 becomes "42".
                intent.putExtra("activityId", "" + limitId);
                intent.setClassName(AppSessionHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.LimitTimeDiscountActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppSessionHelper.getAppContext().startActivity(intent);
            }
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
