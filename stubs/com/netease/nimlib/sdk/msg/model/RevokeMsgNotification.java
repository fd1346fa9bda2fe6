// Stand-in for the NetEase IM SDK (com.netease.nimlib): what the revoke observers would be told of
// a withdrawn message. With no server nothing is withdrawn, so none is ever made.
package com.netease.nimlib.sdk.msg.model;

public class RevokeMsgNotification {
    private IMMessage message;

    public IMMessage getMessage() {
        return message;
    }
}
