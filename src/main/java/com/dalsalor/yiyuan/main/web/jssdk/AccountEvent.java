/*
 * Opens an account purchase screen for a nonzero integer "id" read from the JSON payload. It
 * starts that screen from the application context and passes the id as an extra. A missing or zero
 * id gives a code 1 reply instead.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;

import org.json.JSONObject;

public class AccountEvent extends Event {

    @Override
    public String execute(String data) {
        AppLogUtil.log("xxx", data);
        try {
            JSONObject mJson = new JSONObject(data);
            // optInt returns the default 0 when "id" is missing or not numeric, so an absent id
            // and a zero id both take the error branch.
            int accountId = mJson.optInt("id", 0);
            JSONObject json = new JSONObject();
            if (accountId == 0) {
                json.put("code", 1);
                json.put("msg", "id不能为0!");
            } else {
                Intent intent = new Intent();
                intent.putExtra("id", accountId);
                intent.setClassName(AppSessionHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.BuyAccountActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppSessionHelper.getAppContext().startActivity(intent);
            }
            // On success nothing is put into the reply, so the page receives "{}". A payload that
            // cannot be parsed returns null.
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
