// Part of the stand-in for the NetEase IM SDK (com.netease.nimlib): TeamService and
// TeamServiceObserver over LocalIm's ordinary teams.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves the team calls from LocalIm's in-memory store, with Team as the session type. Removing,
 * muting, quitting and nick changes, which the SDK sends to its server, only change that local
 * state here. done turns LocalIm's result code into the future: 0 succeeds with null, and any
 * other code fails with that code.
 */
final class TeamServiceImpl implements TeamService, TeamServiceObserver {
    private static final SessionTypeEnum TYPE = SessionTypeEnum.Team;
    private final LocalIm im;

    TeamServiceImpl(LocalIm im) {
        this.im = im;
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        List<Team> teams = new ArrayList<>();
        for (AbstractTeam team : im.myTeams(TYPE)) {
            teams.add((Team) team);
        }
        return LocalFuture.success(teams);
    }

    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        Team team = queryTeamBlock(teamId);
        return team == null ? LocalFuture.failed(LocalFuture.CODE_NOT_FOUND) : LocalFuture.success(team);
    }

    @Override
    public Team queryTeamBlock(String teamId) {
        return (Team) im.team(TYPE, teamId);
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        if (im.team(TYPE, teamId) == null) {
            return LocalFuture.failed(LocalFuture.CODE_NOT_FOUND);
        }
        return LocalFuture.success(members(im.inTeam(TYPE, teamId)));
    }

    @Override
    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        return (TeamMember) im.member(TYPE, teamId, account);
    }

    @Override
    public List<TeamMember> queryMutedTeamMembers(String teamId) {
        return members(im.muted(TYPE, teamId));
    }

    @Override
    public InvocationFuture<Void> muteTeamMember(String teamId, String account, boolean mute) {
        return done(im.mute(TYPE, teamId, Collections.singletonList(account), mute));
    }

    @Override
    public InvocationFuture<Void> removeMembers(String teamId, List<String> members) {
        return done(im.removeMembers(TYPE, teamId, members));
    }

    @Override
    public InvocationFuture<Void> quitTeam(String teamId) {
        return done(im.quit(TYPE, teamId));
    }

    @Override
    public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) {
        return done(im.updateMyNick(TYPE, teamId, nick));
    }

    @Override
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        im.observeTeamUpdate(TYPE, observer, register);
    }

    @Override
    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        im.observeTeamRemove(TYPE, observer, register);
    }

    private static List<TeamMember> members(List<AbstractTeamMember> list) {
        List<TeamMember> result = new ArrayList<>();
        for (AbstractTeamMember member : list) {
            result.add((TeamMember) member);
        }
        return result;
    }

    static InvocationFuture<Void> done(int failure) {
        return failure == 0 ? LocalFuture.success(null) : LocalFuture.failed(failure);
    }
}
