// Stand-in for the NetEase IM SDK (com.netease.nimlib): a member of a super team; its extension is a
// JSON string.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.local.AbstractTeamMember;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public class SuperTeamMember extends AbstractTeamMember {
    private String extension;

    public SuperTeamMember(String tid, String account, TeamMemberType type) {
        super(tid, account, type);
    }

    public String getExtension() {
        return extension;
    }
}
