package com.sq.sdk.cloudgame.live.bean;

/**
 * One line of the live room chat: the text and an optional icon shown before it.
 */
public class LiveImMsgBean {
    private int msgImageResId;
    private String message;

    public int getMsgImageResId() {
        return msgImageResId;
    }

    public void setMsgImageResId(int msgImageResId) {
        this.msgImageResId = msgImageResId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
