package com.game.sdk.domain;

/**
 * Reply to a role report: code 0 means the server accepted it, msg is the server's message.
 */
public class RolecallBack {
    public int code;
    public String msg;
}
