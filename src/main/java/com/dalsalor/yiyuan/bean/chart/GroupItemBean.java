/*
 * Wraps one group chat row. The team and its do-not-disturb flag come from the constructor, while
 * the recent contact, the emoji reply notice and the tips flag are attached later through setters.
 * Each display getter treats a missing team or recent contact as empty and returns "", "0" or
 * false instead of failing.
 */
package com.dalsalor.yiyuan.bean.chart;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dalsalor.yiyuan.nim.group.ImTeam;
import com.dalsalor.yiyuan.utils.DateUtils;

/**
 * 我的群聊列表项：群信息、免打扰、最近会话与提示状态
 */
public class GroupItemBean {

    private String extra;
    private ImTeam team;
    private boolean isDND;
    private RecentContact recentContact;
    private EmoReplyNoticeInfo emoReply;
    private boolean showTips;

    public GroupItemBean(String extra, ImTeam team, boolean isDND) {
        this.extra = extra;
        this.team = team;
        this.isDND = isDND;
    }

    public String getExtra() {
        return extra;
    }

    public ImTeam getTeam() {
        return team;
    }

    /**
     * 群名称
     */
    public String getRooName() {
        return team == null ? "" : team.getName();
    }

    /**
     * 未读数，超过 99 显示 99+
     */
    public String getUnread() {
        // Example: 5 unread gives "5", 99 gives "99", 100 gives "99+", and a missing contact gives
        // "0".
        int count = recentContact == null ? 0 : recentContact.getUnreadCount();
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * 最近一条消息的时间
     */
    public String getTimeShow() {
        // A time of 0 or less is treated as no message and shows an empty string.
        return recentContact == null || recentContact.getTime() <= 0 ? "" : DateUtils.formatTime(recentContact.getTime());
    }

    /**
     * 免打扰
     */
    public boolean isDND() {
        return isDND;
    }

    public void setDND(boolean DND) {
        isDND = DND;
    }

    public RecentContact getRecentContact() {
        return recentContact;
    }

    public void setRecentContact(RecentContact recentContact) {
        this.recentContact = recentContact;
    }

    public EmoReplyNoticeInfo getEmoReply() {
        return emoReply;
    }

    public void setEmoReply(EmoReplyNoticeInfo emoReply) {
        this.emoReply = emoReply;
    }

    /**
     * 有未领取的红包
     */
    public boolean getShowTips() {
        return showTips;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    /**
     * Unlike getUnread, which still returns "0", this is false both with no contact and with zero
     * unread, so it decides whether the badge shows at all.
     */
    public boolean showUnread() {
        return recentContact != null && recentContact.getUnreadCount() > 0;
    }

    /**
     * 最近一条是通知消息
     */
    public boolean isNotification() {
        return recentContact != null && recentContact.getMsgType() == MsgTypeEnum.notification;
    }

    /**
     * 最近一条是提示消息
     */
    public boolean isTip() {
        return recentContact != null && recentContact.getMsgType() == MsgTypeEnum.tip;
    }
}
