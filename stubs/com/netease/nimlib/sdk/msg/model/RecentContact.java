// Stand-in for the NetEase IM SDK (com.netease.nimlib): one conversation in the recent list: whom it
// is with, its newest message and how many received messages are unread.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessage recent;
    private int unreadCount;

    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /** The newest message of the conversation, or null when it has none left. */
    public IMMessage getRecentMessage() {
        return recent;
    }

    public void setRecentMessage(IMMessage recent) {
        this.recent = recent;
    }

    public String getRecentMessageId() {
        return recent == null ? null : recent.getUuid();
    }

    public String getFromAccount() {
        return recent == null ? null : recent.getFromAccount();
    }

    public String getFromNick() {
        return recent == null ? null : recent.getFromNick();
    }

    public String getContent() {
        return recent == null ? null : recent.getContent();
    }

    public MsgTypeEnum getMsgType() {
        return recent == null ? null : recent.getMsgType();
    }

    public MsgAttachment getAttachment() {
        return recent == null ? null : recent.getAttachment();
    }

    public long getTime() {
        return recent == null ? 0 : recent.getTime();
    }
}
