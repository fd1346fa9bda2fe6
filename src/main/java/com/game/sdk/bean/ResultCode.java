/*
 * Holds the fields of several kinds of server reply. Each fill method copies the keys it needs
 * from a JSONObject into this instance, and parseBuriedPoint builds a BaseBean from raw text.
 * Missing or JSON-null keys become code 1 and empty strings. JSONExceptions are printed and
 * swallowed, so JSON errors do not reach callers.
 */
package com.game.sdk.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultCode implements Serializable {
    private static final String TAG = "-----ResultCode-----";
    public int code;
    public String content;
    public String data;
    public String id;
    public String latestVersion;
    public String message;
    public String method;
    public String url;
    public String username;

    public ResultCode() {
    }

    public static BaseBean parseBuriedPoint(String result) {
        // Stays null when result is not valid JSON, so callers must null-check the returned bean.
        BaseBean bean = null;
        try {
            JSONObject baseJson = new JSONObject(result);
            int code = baseJson.optInt("code", 1);
            String message = baseJson.optString("message");
            bean = new BaseBean(code, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public void addReadRecord(JSONObject json) {
        try {
            // getInt throws JSONException for a non-numeric code; the catch then leaves message
            // with its previous value.
            this.code = json.isNull("code") ? 1 : json.getInt("code");
            this.message = json.isNull("message") ? "" : json.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clickPopup(JSONObject json) {
        // Unlike the other fill methods, this uses opt getters, which return the defaults instead
        // of throwing on a wrong type, so no try block is needed.
        this.code = json.optInt("code", 1);
        this.message = json.optString("message", "");
    }

    public void getLatestVersion(JSONObject json) {
        try {
            this.code = json.isNull("code") ? 1 : json.getInt("code");
            // Fields are assigned in order, so a failure on one key keeps the fields already set
            // and skips the rest.
            this.latestVersion = json.isNull("latestVersion") ? "" : json.getString("latestVersion");
            this.message = json.isNull("message") ? "" : json.getString("message");
            this.method = json.isNull("method") ? "" : json.getString("method");
            this.url = json.isNull("url") ? "" : json.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getQuickAccountPwd(JSONObject json) {
        try {
            this.code = json.isNull("code") ? 1 : json.getInt("code");
            this.username = json.isNull("username") ? "" : json.getString("username");
            this.message = json.isNull("message") ? "" : json.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getUserGameInfo(JSONObject json) {
        try {
            this.code = json.isNull("code") ? 1 : json.getInt("code");
            this.message = json.isNull("message") ? "" : json.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void submitIdentity(JSONObject json) {
        try {
            this.code = json.isNull("code") ? 1 : json.getInt("code");
            this.message = json.isNull("message") ? "" : json.getString("message");
            if (!json.isNull("cardNo")) {
                json.getString("cardNo");
            }
            if (!json.isNull("realName")) {
                json.getString("realName");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
