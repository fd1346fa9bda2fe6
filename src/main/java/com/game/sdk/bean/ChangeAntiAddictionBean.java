/*
 * Parses an anti-addiction change response into code, message and, on success, a cpToken.
 */
package com.game.sdk.bean;

import org.json.JSONObject;

public class ChangeAntiAddictionBean extends BaseBean {

    private String cpToken;

    public ChangeAntiAddictionBean(int code, String message) {
        super(code, message);
    }

    public static ChangeAntiAddictionBean parse(String result) throws Exception {
        JSONObject baseJson = new JSONObject(result);
        int code = baseJson.optInt("code", 1);
        String message = baseJson.optString("message");
        ChangeAntiAddictionBean bean = new ChangeAntiAddictionBean(code, message);
        if (code == 0) {
            // cpToken is read from the top level of the response, not from a data object.
            // optString yields an empty string when it is absent, while any non-zero code leaves
            // it null.
            bean.setCpToken(baseJson.optString("cpToken"));
        }
        return bean;
    }

    public String getCpToken() {
        return cpToken;
    }

    public void setCpToken(String cpToken) {
        this.cpToken = cpToken;
    }
}
