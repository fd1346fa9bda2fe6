package com.dralato.release.boxlibrary.coreBox.net.bean;

/**
 * Failed request: what failed and the HTTP status (or -1 when no response came back).
 */
public class RError {
    private String msg;
    private int code;

    public RError(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "RError{msg='" + msg + "', code=" + code + "}";
    }
}
