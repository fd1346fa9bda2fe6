/*
 * Holds a sub-account login response, filled by parse from JSON with a "code", a "message" and, on
 * success, a "data" object. The code and message go to the BaseBean constructor. Only code 0
 * copies the tokens, ids, username and the two status flags; otherwise the strings stay null and
 * the flags 0.
 */
package com.game.sdk.domain;

import com.game.sdk.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSubAccountBean extends BaseBean {
    public int getCloseStatus() {
        return closeStatus;
    }

    public String getCpToken() {
        return cpToken;
    }

    public String getGmUserId() {
        return gmUserId;
    }

    public int getPopupStatus() {
        return popupStatus;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    public void setCpToken(String cpToken) {
        this.cpToken = cpToken;
    }

    public void setGmUserId(String gmUserId) {
        this.gmUserId = gmUserId;
    }

    public void setPopupStatus(int popupStatus) {
        this.popupStatus = popupStatus;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private int closeStatus;
    private String cpToken;
    private String username;
    private String token;
    private String userid;
    private String gmUserId;
    private int popupStatus;

    public LoginSubAccountBean(int status, String message) {
        super(status, message);
    }

    public static LoginSubAccountBean parse(String str) throws JSONException {

        JSONObject jsonObject = new JSONObject(str);
        // A missing "code" defaults to 1 and is treated like any other non-zero code, so no data
        // is copied.
        int code = jsonObject.optInt("code", 1);
        String message = jsonObject.optString("message");
        LoginSubAccountBean bean = new LoginSubAccountBean(code, message);
        if (code == 0) {
            JSONObject data = jsonObject.optJSONObject("data");
            bean.cpToken = data.optString("cpToken");
            bean.username = data.optString("username");
            bean.token = data.optString("token");
            bean.userid = data.optString("userid");
            // The JSON key is the all-lower-case "gmuserid".
            bean.gmUserId = data.optString("gmuserid");
            // Missing flags default to 1; for example, data with only "closeStatus":0 gives
            // closeStatus 0 and popupStatus 1.
            bean.closeStatus = data.optInt("closeStatus", 1);
            bean.popupStatus = data.optInt("popupStatus", 1);
            return bean;
        }
        return bean;
    }
}
