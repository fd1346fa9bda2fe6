// Part of the stand-in for the NetEase IM SDK (com.netease.nimlib): the profile shared by Team and
// SuperTeam, kept by LocalIm. Member count and "is my team" are read from LocalIm's member lists.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;

public abstract class AbstractTeam {
    private final String id;
    private String name;
    private String icon;
    private TeamTypeEnum type = TeamTypeEnum.Advanced;
    private String announcement;
    private String introduce;
    private String creator;
    private int memberLimit = 200;
    private VerifyTypeEnum verifyType = VerifyTypeEnum.Apply;
    /**
     * The time this object was made, not a creation time from a server as in the SDK.
     */
    private long createTime = System.currentTimeMillis();
    private String extension;
    private String extServer;
    private TeamMessageNotifyTypeEnum messageNotifyType = TeamMessageNotifyTypeEnum.All;
    private TeamAllMuteModeEnum muteMode = TeamAllMuteModeEnum.Cancel;

    protected AbstractTeam(String id, String name, String creator) {
        this.id = id;
        this.name = name;
        this.creator = creator;
    }

    /** Team or SUPER_TEAM: the kind of conversation the team's messages belong to. */
    public abstract SessionTypeEnum getSessionType();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public TeamTypeEnum getType() {
        return type;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCreator() {
        return creator;
    }

    public int getMemberCount() {
        return LocalIm.get().memberCount(getSessionType(), id);
    }

    public int getMemberLimit() {
        return memberLimit;
    }

    public VerifyTypeEnum getVerifyType() {
        return verifyType;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** Whether this device's account is a member. */
    public boolean isMyTeam() {
        return LocalIm.get().isMyTeam(getSessionType(), id);
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Always null here, since nothing in this class writes the field; the SDK's Team returns the
     * server-side extension.
     */
    public String getExtServer() {
        return extServer;
    }

    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return messageNotifyType;
    }

    /**
     * A fixed value, like the three getters after it: every team here reports Manager or NeedAuth,
     * unlike the SDK's Team, which returns the mode set on that team.
     */
    public TeamInviteModeEnum getTeamInviteMode() {
        return TeamInviteModeEnum.Manager;
    }

    public TeamBeInviteModeEnum getTeamBeInviteMode() {
        return TeamBeInviteModeEnum.NeedAuth;
    }

    public TeamUpdateModeEnum getTeamUpdateMode() {
        return TeamUpdateModeEnum.Manager;
    }

    public TeamExtensionUpdateModeEnum getTeamExtensionUpdateMode() {
        return TeamExtensionUpdateModeEnum.Manager;
    }

    public boolean isAllMute() {
        return muteMode != TeamAllMuteModeEnum.Cancel;
    }

    public TeamAllMuteModeEnum getMuteMode() {
        return muteMode;
    }
}
