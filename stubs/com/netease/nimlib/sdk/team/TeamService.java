// Stand-in for the NetEase IM SDK (com.netease.nimlib): the ordinary teams this device knows and
// their members, kept in memory by LocalIm. Futures fail with 404 for an unknown team or member.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamService {
    /** The teams this account is a member of. */
    InvocationFuture<List<Team>> queryTeamList();

    InvocationFuture<Team> queryTeam(String teamId);

    /** The team, or null when it is not known. */
    Team queryTeamBlock(String teamId);

    /** The members still in the team. */
    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    /** The member (also one who has left: then isInTeam() is false), or null when never known. */
    TeamMember queryTeamMemberBlock(String teamId, String account);

    List<TeamMember> queryMutedTeamMembers(String teamId);

    InvocationFuture<Void> muteTeamMember(String teamId, String account, boolean mute);

    InvocationFuture<Void> removeMembers(String teamId, List<String> members);

    InvocationFuture<Void> quitTeam(String teamId);

    InvocationFuture<Void> updateMyTeamNick(String teamId, String nick);
}
