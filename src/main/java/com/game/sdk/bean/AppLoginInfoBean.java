/*
 * Holds the two tokens of an app login, gameToken and token; both are null until their setters
 * run.
 */
package com.game.sdk.bean;

public class AppLoginInfoBean {
    private String gameToken;
    private String token;

    //游戏token
    public String getGameToken() {
        return gameToken;
    }

    public String getToken() {
        return token;
    }

    public void setGameToken(String gameToken) {
        this.gameToken = gameToken;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
