// Stand-in for the NetEase IM SDK (com.netease.nimlib): per-message switches; a message with
// enableUnreadCount = false does not raise its conversation's unread count.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enableUnreadCount = true;
}
