// Stand-in for the NetEase IM SDK (com.netease.nimlib): the super teams this device knows and their
// members, kept in memory by LocalIm, and sending into a super team's conversation. Futures fail
// with 404 for an unknown team or member.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface SuperTeamService {
    InvocationFuture<List<SuperTeam>> queryTeamList();

    InvocationFuture<SuperTeam> queryTeam(String teamId);

    SuperTeam queryTeamBlock(String teamId);

    InvocationFuture<List<SuperTeamMember>> queryMemberList(String teamId);

    SuperTeamMember queryTeamMemberBlock(String teamId, String account);

    List<SuperTeamMember> queryMutedTeamMembers(String teamId);

    InvocationFuture<Void> muteTeamMembers(String teamId, List<String> accounts, boolean mute);

    InvocationFuture<Void> removeMembers(String teamId, List<String> members);

    InvocationFuture<Void> quitTeam(String teamId);

    InvocationFuture<Void> updateMyTeamNick(String teamId, String nick);

    /** Stores msg as sent into its super team conversation; the future succeeds. */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);
}
