/*
 * Parses a login response into code, message and, when code is 0, the token, username and
 * game-user list taken from the data object. It uses the same read order as AddSubAccountBean and
 * shares SubAccountBean.parseArray for the list.
 */
package com.game.sdk.bean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserBean extends BaseBean {

    private String token;
    private String username;

    public List<SubAccountBean> gameUserList;

    public LoginUserBean(int code, String message) {
        super(code, message);
    }

    public static LoginUserBean parse(String result) throws JSONException {
        JSONObject baseJson = new JSONObject(result);
        // A missing code defaults to 1, so a response without it counts as not successful and
        // token, username and gameUserList stay null.
        int code = baseJson.optInt("code", 1);
        String message = baseJson.optString("message");
        LoginUserBean bean = new LoginUserBean(code, message);
        if (code == 0) {
            JSONObject dataJson = baseJson.optJSONObject("data");
            bean.setToken(dataJson.optString("token"));
            bean.setUsername(dataJson.optString("username"));
            // An absent gameUserData makes optString return an empty string, and parseArray then
            // throws JSONException out of parse.
            bean.gameUserList = SubAccountBean.parseArray(dataJson.optString("gameUserData"));
        }
        return bean;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
