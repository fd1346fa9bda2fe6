/*
 * Adapts the NIM SDK's TeamService and MsgService to the BaseMessageService contract, converting
 * SDK Team and TeamMember objects into ImTeam and GroupMember. Blocking queries convert the SDK
 * result in place. Future-returning calls pass the SDK's InvocationFuture straight through.
 * Callback queries are wrapped in suspendCancellableCoroutine and resumed from onResult. Each call
 * fetches the service from NIMClient again, and the class holds no state of its own.
 */
package u3

import com.dalsalor.yiyuan.nim.group.GroupMember
import com.dalsalor.yiyuan.nim.group.ImTeam
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class NimTeamService : BaseMessageService() {
    override fun queryTeamMemberBlock(teamId: String?, account: String?): GroupMember? {
        // A null member from the SDK yields null rather than a converted GroupMember.
        return teamServiceOf(this).queryTeamMemberBlock(teamId, account)?.let {
            GroupMember.fromTeamMember(it)
        }
    }

    override fun quitTeam(teamId: String?): InvocationFuture<Void?>? {
        return teamServiceOf(this).quitTeam(teamId)
    }

    override fun removeMembers(
        teamId: String?,
        members: MutableList<String>
    ): InvocationFuture<Void?>? {
        return teamServiceOf(this).removeMembers(teamId, members)
    }

    override fun muteTeamMembers2(
        teamId: String?,
        account: ArrayList<String>?,
        mute: Boolean
    ): InvocationFuture<Void?>? {
        // Only the first account in the list is passed to the SDK's single-member muteTeamMember.
        return teamServiceOf(this).muteTeamMember(teamId, account?.get(0), mute)
    }

    override suspend fun queryMemberList2(teamId: String?): List<GroupMember>? {
        // The suspension ends only when the SDK invokes onResult. Cancelling the coroutine does
        // not cancel the SDK request.
        return suspendCancellableCoroutine<List<GroupMember>?> { con ->
            teamServiceOf(this).queryMemberList(teamId)
                .setCallback(object : RequestCallbackWrapper<List<TeamMember>>() {
                    override fun onResult(
                        code: Int,
                        result: List<TeamMember>?,
                        exception: Throwable?
                    ) {
                        // The code and exception are not checked, so the caller cannot tell a
                        // failed query from an empty one except through a null result.
                        con.resume(result?.map { GroupMember.fromTeamMember(it) })
                    }

                })
        }
    }

    override suspend fun queryTeamList2(): List<ImTeam>? {
        return suspendCancellableCoroutine<List<ImTeam>?> { con ->
            teamServiceOf(this).queryTeamList()
                .setCallback(object : RequestCallbackWrapper<List<Team>>() {
                    override fun onResult(
                        code: Int,
                        result: List<Team>?,
                        exception: Throwable?
                    ) {
                        con.resume(result?.map { ImTeam.fromTeam(it) })
                    }
                })
        }
    }

    override fun queryMutedTeamMembers(teamId: String?): List<GroupMember>? {
        return teamServiceOf(this).queryMutedTeamMembers(teamId)?.map { GroupMember.fromTeamMember(it) }
    }

    override suspend fun queryTeam(teamId: String?): ImTeam? {
        return suspendCancellableCoroutine<ImTeam?> { con ->
            teamServiceOf(this).queryTeam(teamId).setCallback(object : RequestCallbackWrapper<Team>() {
                override fun onResult(code: Int, result: Team?, exception: Throwable?) {
                    // A null team from the callback resumes the coroutine with null.
                    con.resume(result?.let { ImTeam.fromTeam(it) })
                }
            })
        }
    }

    override fun queryTeamBlock(teamId: String?): ImTeam? {
        return teamServiceOf(this).queryTeamBlock(teamId)?.let { ImTeam.fromTeam(it) }
    }

    override suspend fun sendMessage(
        msg: IMMessage,
        resend: Boolean
    ): InvocationFuture<Void?> {
        // The coroutine resumes at once with the send future. It does not wait for delivery, so
        // the outcome must be read from the returned future.
        return suspendCancellableCoroutine<InvocationFuture<Void?>> { con ->
            con.resume(getMsgService().sendMessage(msg, resend))
        }
    }


    override fun setSuperTeamChattingAccount(aid: String?) {
        // The account is registered with SessionTypeEnum.Team, so it always marks a team session,
        // whatever kind of account is passed.
        getMsgService().setChattingAccount(aid, SessionTypeEnum.Team)
    }

    override fun updateMyTeamNick(teamId: String?, nick: String?): InvocationFuture<Void?>? {
        return teamServiceOf(this).updateMyTeamNick(teamId, nick)
    }

    private fun getMsgService() = NIMClient.getService(MsgService::class.java)

    companion object {

        // Every teamServiceOf(this) call delegates here, so the TeamService lookup lives in one
        // place.
        private fun teamServiceOf(self: NimTeamService) = self.teamService()
    }

    private fun teamService(): TeamService {
        return NIMClient.getService(TeamService::class.java)
    }


}
