/*
 * Public-field holder for a login result. id, userName and udtoken start as empty strings while
 * sessionId, appId and pid start as null, so callers must handle both. toString leaves out
 * udtoken.
 */
package com.dralato.release.boxlibrary.sdk.model;

/**
 * 游戏登录的返回信息
 *
 */
public class UserInfoModel {
    @Deprecated
    public String id = "";

    public String sessionId;
    public String userName = "";
    @Deprecated
    public String udtoken = "";

    public String appId;

    public String pid;

    @Override
    public String toString() {
        return "UserInfoModel{" +
                "id='" + id + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", userName='" + userName + '\'' +
                ", appId='" + appId + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }
}
