/*
 * Holds the fields of a web response: a numeric result code, a message, and popup window text with
 * a popup type; requestSuccess reads success from the code alone.
 */
package com.norteria.webgame.bean;

public class WebBaseModel {
    private int code;
    private String message;
    private String popupWindow;
    private int popupWindowType;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPopupWindow(String popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setPopupWindowType(int popupWindowType) {
        this.popupWindowType = popupWindowType;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPopupWindow() {
        return popupWindow;
    }

    public int getPopupWindowType() {
        return popupWindowType;
    }

    /**
     * Success means exactly a code of 0, so a model whose code was never set also reports success.
     */
    public boolean requestSuccess() {
        return code == 0;
    }
}
