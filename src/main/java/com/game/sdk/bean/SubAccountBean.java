/*
 * Represents one sub-account, a game user id and nickname, and turns JSON array text into a list
 * of them. parseArray walks the array, converts each element back to text with optString and
 * passes it to the private parse, which re-reads it as an object.
 */
package com.game.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubAccountBean implements Serializable {

    private int gameUserId;
    private String nickName;


    private static SubAccountBean parse(String result) throws JSONException {
        JSONObject json = new JSONObject(result);
        SubAccountBean bean = new SubAccountBean();
        // A missing gameUserId defaults to 1, not 0, and a missing nickName gives an empty string.
        bean.gameUserId = json.optInt("gameUserId", 1);
        bean.nickName = json.optString("nickName");
        return bean;
    }

    public static List<SubAccountBean> parseArray(String result) throws JSONException {
        List<SubAccountBean> subAccountBeanList = new ArrayList<>();
        // The text "[]" gives an empty list. Text that is not a JSON array, including an empty
        // string, throws JSONException to the caller.
        JSONArray jArray = new JSONArray(result);
        for (int i = 0; i < jArray.length(); i++) {
            String str = jArray.optString(i);
            // An element that is not a JSON object makes new JSONObject throw, so one bad element
            // fails the whole list.
            SubAccountBean bean = parse(str);
            subAccountBeanList.add(bean);
        }
        return subAccountBeanList;
    }

    public int getGameUserId() {
        return gameUserId;
    }

    public void setGameUserId(int gameUserId) {
        this.gameUserId = gameUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
