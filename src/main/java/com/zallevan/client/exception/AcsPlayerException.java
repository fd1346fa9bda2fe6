/*
 * Checked exception for player errors that carries a numeric code, plus optional raw data and raw
 * code strings, alongside the message.
 */
package com.zallevan.client.exception;

public class AcsPlayerException extends Exception {

    private int code;
    private String message;
    private String originData;
    private String originCode;

    public AcsPlayerException(String message) {
        // Without a code, the value -1 is used.
        this(-1, message);
    }

    public AcsPlayerException(int code, String message) {
        // Missing origin fields default to empty strings rather than null.
        this(code, message, "");
    }

    public AcsPlayerException(int code, String message, String originData) {
        this(code, message, originData, "");
    }

    public AcsPlayerException(int code, String message, String originData, String originCode) {
        super(message);
        this.code = code;
        this.message = message;
        this.originData = originData;
        this.originCode = originCode;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored field, which holds the same message that was passed to the superclass.
     */
    public String getMessage() {
        return message;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getOriginData() {
        return originData;
    }
}
