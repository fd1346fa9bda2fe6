// Stand-in for the NetEase IM SDK (com.netease.nimlib): the kind of conversation a message belongs
// to; getValue() is the number the app stores and passes around.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P(0),
    Team(1),
    SUPER_TEAM(5),
    ChatRoom(10001);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
