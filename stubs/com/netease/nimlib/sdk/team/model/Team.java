// Stand-in for the NetEase IM SDK (com.netease.nimlib): an ordinary team (group chat); its messages
// belong to conversation (id, SessionTypeEnum.Team).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.local.AbstractTeam;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class Team extends AbstractTeam {
    public Team(String id, String name, String creator) {
        super(id, name, creator);
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.Team;
    }
}
