// Part of the stand-in for the NetEase IM SDK (com.netease.nimlib): what TeamMember and
// SuperTeamMember share: one account's membership of one team, kept by LocalIm.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public abstract class AbstractTeamMember {
    private final String tid;
    private final String account;
    private TeamMemberType type;
    private String teamNick;
    private boolean inTeam = true;
    private boolean mute;
    private final long joinTime = System.currentTimeMillis();
    private String invitorAccid;

    protected AbstractTeamMember(String tid, String account, TeamMemberType type) {
        this.tid = tid;
        this.account = account;
        this.type = type;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public TeamMemberType getType() {
        return type;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public void setTeamNick(String teamNick) {
        this.teamNick = teamNick;
    }

    /** False once the member has left or been removed. */
    public boolean isInTeam() {
        return inTeam;
    }

    void setInTeam(boolean inTeam) {
        this.inTeam = inTeam;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getInvitorAccid() {
        return invitorAccid;
    }
}
