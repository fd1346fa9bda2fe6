// Stand-in for the NetEase IM SDK (com.netease.nimlib): a super team (large group chat); its
// messages belong to conversation (id, SessionTypeEnum.SUPER_TEAM).
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.local.AbstractTeam;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class SuperTeam extends AbstractTeam {
    public SuperTeam(String id, String name, String creator) {
        super(id, name, creator);
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.SUPER_TEAM;
    }
}
