// Stand-in for the NetEase IM SDK (com.netease.nimlib): a member of an ordinary team; its extension
// is a map.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.local.AbstractTeamMember;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.util.Map;

public class TeamMember extends AbstractTeamMember {
    private Map<String, Object> extension;

    public TeamMember(String tid, String account, TeamMemberType type) {
        super(tid, account, type);
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
