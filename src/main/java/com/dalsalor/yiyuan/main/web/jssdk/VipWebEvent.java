/*
 * Starts the web screen from the application context, then replies code 0. The payload's "url" is
 * forwarded as an extra only when it is present and non-empty. Parse or start failures return
 * null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.StringUtils;

import org.json.JSONObject;

public class VipWebEvent extends Event {

    @Override
    public String execute(String data) {
        AppLogUtil.log("xxx", data);
        try {
            JSONObject mJson = new JSONObject(data);
            // optString returns an empty string when "url" is missing, so in that case the
            // activity starts without any url extra.
            String url = mJson.optString("url");
            Intent intent = new Intent();
            intent.setClassName(AppSessionHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.VipWebActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!StringUtils.isEmpty(url)) {
                intent.putExtra("url", url);
            }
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
