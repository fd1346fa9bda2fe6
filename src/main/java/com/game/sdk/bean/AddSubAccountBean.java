/*
 * Parses an add-sub-account response into a bean with the account username and its list of
 * sub-accounts. parse reads code and message first. Only when code is 0 does it read the data
 * object and pass its gameUserData text to SubAccountBean.parseArray.
 */
package com.game.sdk.bean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSubAccountBean extends BaseBean {

    private String username;

    public List<SubAccountBean> subAccountList;

    public AddSubAccountBean(int code, String message) {
        super(code, message);
    }

    public static AddSubAccountBean parse(String result) throws JSONException {
        JSONObject baseJson = new JSONObject(result);
        // A missing code defaults to 1, so the bean takes the non-zero path and username and
        // subAccountList stay null.
        int code = baseJson.optInt("code", 1);
        String message = baseJson.optString("message");
        AddSubAccountBean bean = new AddSubAccountBean(code, message);
        if (code == 0) {
            JSONObject dataJson = baseJson.optJSONObject("data");
            bean.setUsername(dataJson.optString("username"));
            bean.subAccountList = SubAccountBean.parseArray(dataJson.optString("gameUserData"));
        }
        return bean;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
