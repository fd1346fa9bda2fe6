/*
 * Fallback handler that ignores its input and always replies code -1 with its message.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: UndefineEvent
 * @Description: 未定义的事件
 */
class UndefineEvent extends Event {

    public UndefineEvent() {}

    @Override
    public String execute(String data) {
        // The reply is built outside the try, so a string is still returned even if put fails,
        // never null.
        JSONObject json = new JSONObject();
        try {
            json.put("code", -1);
            json.put("msg", "未定义事件");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
