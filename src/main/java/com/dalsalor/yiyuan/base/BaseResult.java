/*
 * Holds the common fields of a server reply: a status code, a message, and popup window text with
 * its type. requestSuccess treats only code 0 as success.
 */
package com.dalsalor.yiyuan.base;

public class BaseResult {

    /**
     * code : 状态码，0 表示请求成功
     * message : 提示
     */
    private int code;
    private String message;

    private String popupWindow;
    private int popupWindowType;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(String popupWindow) {
        this.popupWindow = popupWindow;
    }

    public int getPopupWindowType() {
        return popupWindowType;
    }

    public void setPopupWindowType(int popupWindowType) {
        this.popupWindowType = popupWindowType;
    }

    /**
     * An object whose code was never set also reports success, because int fields start at 0.
     */
    public boolean requestSuccess(){
        return code == 0;
    }
}
