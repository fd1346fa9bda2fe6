// Stand-in for the NetEase IM SDK (com.netease.nimlib): the kind of a message; the app builds its
// list view types from getValue() (text 0, image 1, notification 5, tip 10, custom 100).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text(0),
    image(1),
    notification(5),
    tip(10),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
