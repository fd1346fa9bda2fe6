/*
 * Base for the parsed replies, holding the server's code and message.
 */
package com.game.sdk.bean;

public class BaseBean {

    public int code;
    public String message;

    public BaseBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Leaves code at 0, the value the subclass parsers treat as success, and message null.
     */
    public BaseBean() {
    }
}
