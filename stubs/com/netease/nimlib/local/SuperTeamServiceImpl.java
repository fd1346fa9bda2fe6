// Part of the stand-in for the NetEase IM SDK (com.netease.nimlib): SuperTeamService and
// SuperTeamServiceObserver over LocalIm's super teams.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the super-team calls from LocalIm's in-memory store, with SUPER_TEAM as the session type.
 * Member removal, muting, quitting and nick changes, which the SDK sends to its server, only
 * change that local state here. sendMessage goes to the MsgService of the same LocalIm, which
 * stores the message as sent.
 */
final class SuperTeamServiceImpl implements SuperTeamService, SuperTeamServiceObserver {
    private static final SessionTypeEnum TYPE = SessionTypeEnum.SUPER_TEAM;
    private final LocalIm im;

    SuperTeamServiceImpl(LocalIm im) {
        this.im = im;
    }

    @Override
    public InvocationFuture<List<SuperTeam>> queryTeamList() {
        List<SuperTeam> teams = new ArrayList<>();
        for (AbstractTeam team : im.myTeams(TYPE)) {
            teams.add((SuperTeam) team);
        }
        return LocalFuture.success(teams);
    }

    @Override
    public InvocationFuture<SuperTeam> queryTeam(String teamId) {
        SuperTeam team = queryTeamBlock(teamId);
        return team == null ? LocalFuture.failed(LocalFuture.CODE_NOT_FOUND) : LocalFuture.success(team);
    }

    @Override
    public SuperTeam queryTeamBlock(String teamId) {
        return (SuperTeam) im.team(TYPE, teamId);
    }

    @Override
    public InvocationFuture<List<SuperTeamMember>> queryMemberList(String teamId) {
        if (im.team(TYPE, teamId) == null) {
            return LocalFuture.failed(LocalFuture.CODE_NOT_FOUND);
        }
        return LocalFuture.success(members(im.inTeam(TYPE, teamId)));
    }

    @Override
    public SuperTeamMember queryTeamMemberBlock(String teamId, String account) {
        return (SuperTeamMember) im.member(TYPE, teamId, account);
    }

    @Override
    public List<SuperTeamMember> queryMutedTeamMembers(String teamId) {
        return members(im.muted(TYPE, teamId));
    }

    @Override
    public InvocationFuture<Void> muteTeamMembers(String teamId, List<String> accounts, boolean mute) {
        return TeamServiceImpl.done(im.mute(TYPE, teamId, accounts, mute));
    }

    @Override
    public InvocationFuture<Void> removeMembers(String teamId, List<String> members) {
        return TeamServiceImpl.done(im.removeMembers(TYPE, teamId, members));
    }

    @Override
    public InvocationFuture<Void> quitTeam(String teamId) {
        return TeamServiceImpl.done(im.quit(TYPE, teamId));
    }

    @Override
    public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) {
        return TeamServiceImpl.done(im.updateMyNick(TYPE, teamId, nick));
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        return im.service(MsgService.class).sendMessage(msg, resend);
    }

    @Override
    public void observeTeamUpdate(Observer<List<SuperTeam>> observer, boolean register) {
        im.observeTeamUpdate(TYPE, observer, register);
    }

    @Override
    public void observeTeamRemove(Observer<SuperTeam> observer, boolean register) {
        im.observeTeamRemove(TYPE, observer, register);
    }

    private static List<SuperTeamMember> members(List<AbstractTeamMember> list) {
        List<SuperTeamMember> result = new ArrayList<>();
        for (AbstractTeamMember member : list) {
            result.add((SuperTeamMember) member);
        }
        return result;
    }
}
