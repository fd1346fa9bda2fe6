/*
 * Holds a failure message and a numeric code, both set once by its constructor.
 */
package com.dralato.release.boxlibrary.coreBox.net.bean;

/**
 * 请求失败信息
 */

public class RequestFailBean {
    private int code;
    private String msg;

    public RequestFailBean(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }
}
