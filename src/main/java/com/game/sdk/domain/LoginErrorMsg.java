package com.game.sdk.domain;

/**
 * Login failure handed to the game: an error code and the message to show.
 */
public class LoginErrorMsg {
    public int code;
    public String msg;

    public LoginErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
