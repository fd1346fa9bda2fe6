/*
 * Holds the logged-in user's name, SDK token and user id. Each starts as an empty string, so
 * getters return "" rather than null until a setter stores something else.
 */
package com.game.sdk.bean;

public class UserInfoBean {

    private String username = "";		//用户名
    private String sdkToken = "";       //调用接口需要Token
    private String userId = "";         //用户ID

    public String getSdkToken() {
        return sdkToken;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
