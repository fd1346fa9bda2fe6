/*
 * Checks only that the payload has a nonzero "couponId". A zero or missing id gives a code 1
 * reply. Every other path, including a valid id or unparsable data, returns null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import com.dalsalor.yiyuan.utils.AppLogUtil;

import org.json.JSONObject;

public class BuyCouponEvent extends Event {
    @Override
    public String execute(String data) {

        AppLogUtil.log("xxx", data);

        try {
            JSONObject mJson = new JSONObject(data);
            if (mJson.optInt("couponId") == 0) {
                JSONObject json = new JSONObject();
                json.put("code", 1);
                json.put("msg", "代金券id为0");
                return json.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
