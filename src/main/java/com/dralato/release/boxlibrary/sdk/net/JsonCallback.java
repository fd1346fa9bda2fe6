/*
 * Turns a raw response body into a success or failure call. An empty or null body gives ERROR_NET,
 * text that is not a JSON object gives ERROR_JSON_PARSE, a JSON object whose code is not 0 gives
 * its msg, and anything else goes to onSuccess with the parsed object.
 */
package com.dralato.release.boxlibrary.sdk.net;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCallback implements IHttpResponse {
    public static final String ERROR_NET = "网络异常";
    public static final String ERROR_JSON_PARSE = "数据解析异常";
    private static final String KEY_CODE = "code";
    private static final String KEY_MSG = "msg";
    private static final int CODE_OK = 0;
    private static final int CODE_NULL = -1;


    @Override
    public void response(String data) {
        if (TextUtils.isEmpty(data)) {
            onFail(ERROR_NET);
        } else {
            try {
                JSONObject json = new JSONObject(data);
                if (codeOk(json)) {
                    onSuccess(json);
                } else {
                    onFail(getRespMsg(json));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onFail(ERROR_JSON_PARSE);
            }
        }
    }

    public boolean codeOk(JSONObject json) {
        // A missing or non-numeric code reads as -1, so {"code":0} passes while {} and
        // {"code":"x"} fail.
        return json.optInt(KEY_CODE, CODE_NULL) == CODE_OK;
    }

    public String getRespMsg(JSONObject json) {
        // Returns an empty string when msg is absent, so onFail can receive "".
        return json.optString(KEY_MSG);
    }

    public abstract void onSuccess(JSONObject json);

    public abstract void onFail(String msg);
}
