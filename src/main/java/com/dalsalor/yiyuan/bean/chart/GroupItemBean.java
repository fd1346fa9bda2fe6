package com.dalsalor.yiyuan.bean.chart;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * 我的群聊列表项：群信息、免打扰、最近会话与提示状态
 */
public class GroupItemBean {

    private String extra;
    private Team team;
    private boolean isDND;
    private RecentContact recentContact;
    private EmoReplyNoticeInfo emoReply;
    private boolean showTips;

    public GroupItemBean(String extra, Team team, boolean isDND) {
        this.extra = extra;
        this.team = team;
        this.isDND = isDND;
    }

    public String getExtra() {
        return extra;
    }

    public Team getTeam() {
        return team;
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
