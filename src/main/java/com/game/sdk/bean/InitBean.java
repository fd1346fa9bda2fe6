/*
 * Parses an init response. When code is 0 it takes onlineTime from the data object; otherwise
 * onlineTime keeps its default of 0.
 */
package com.game.sdk.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class InitBean extends BaseBean {

    private int onlineTime;
    private String tipLink;

    public InitBean(int code, String message) {
        super(code, message);
    }

    public static InitBean parse(String result) throws JSONException {
        JSONObject baseJson = new JSONObject(result);
        int code = baseJson.optInt("code", 1);
        String message = baseJson.optString("message");
        InitBean bean = new InitBean(code, message);
        if (code == 0) {
            JSONObject dataJson = baseJson.optJSONObject("data");
            // optInt gives 0 if onlineTime is missing or not a number, so 0 cannot tell a missing
            // field from a real zero.
            bean.onlineTime = dataJson.optInt("onlineTime");
        }
        return bean;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

}
