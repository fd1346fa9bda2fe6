/*
 * Holds a payment result: a status code, an optional message, and an optional JSON object or plain
 * object attached through setters. The one-argument constructor leaves msg null, and both extras
 * stay null until set.
 */
package com.game.sdk.domain;

import org.json.JSONObject;

public class PayResult {

    private int resultCode;//状态码
    private String msg;//提示消息
    private JSONObject mJSONObject; //不一定有
    /**
     * Untyped payload; callers cast what getObject returns.
     */
    private Object mObject; //不一定

    public PayResult(int code) {
        resultCode = code;
    }


    public PayResult(int code, String msg) {
        resultCode = code;
        this.msg = msg;
    }

    public JSONObject getJSONObject() {
        return mJSONObject;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObject() {
        return mObject;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setJSONObject(JSONObject mResult) {
        this.mJSONObject = mResult;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObject(Object mObject) {
        this.mObject = mObject;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
