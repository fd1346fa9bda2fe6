/*
 * Implements the team half of MessageService for super teams by forwarding to the SDK's
 * SuperTeamService, fetched anew on each call through getSuperTeamService, while message
 * operations are inherited from BaseMessageService. SDK SuperTeam and SuperTeamMember models are
 * converted into ImTeam and GroupMember through fromSuperTeam and fromSuperTeamMember before being
 * returned. Callback-based queries become suspend calls that resume with the callback's result
 * without checking its code or exception.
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
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.superteam.SuperTeamMember
import com.netease.nimlib.sdk.superteam.SuperTeamService
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SuperTeamMessageService : BaseMessageService() {
    fun getSuperTeamService(): SuperTeamService =
        NIMClient.getService(SuperTeamService::class.java)

    override fun muteTeamMembers2(teamId: String?, account: ArrayList<String>?, mute: Boolean): InvocationFuture<Void?>? {
        return getSuperTeamService().muteTeamMembers(teamId, account, mute)
    }

    override suspend fun queryTeamList2(): List<ImTeam>? {
        val list = suspendCancellableCoroutine { cont ->
            getSuperTeamService().queryTeamList().setCallback(object : RequestCallbackWrapper<List<SuperTeam?>?>() {
                override fun onResult(code: Int, result: List<SuperTeam?>?, exception: Throwable?) {
                    cont.resume(result)
                }
            })
        }
        // Each element is asserted non-null with !!, so a null entry in the SDK list throws
        // NullPointerException, while a null list is returned as null.
        return list?.map { ImTeam.fromSuperTeam(it!!) }
    }

    /**
     * Returns a list directly instead of suspending; a null result from the SDK stays null, and
     * each member is mapped without a non-null assertion.
     */
    override fun queryMutedTeamMembers(teamId: String?): List<GroupMember>? {
        return getSuperTeamService().queryMutedTeamMembers(teamId)?.map { GroupMember.fromSuperTeamMember(it) }
    }

    override fun queryTeamBlock(teamId: String?): ImTeam? {
        return getSuperTeamService().queryTeamBlock(teamId)?.let { ImTeam.fromSuperTeam(it) }
    }

    override fun queryTeamMemberBlock(teamId: String?, account: String?): GroupMember? {
        return getSuperTeamService().queryTeamMemberBlock(teamId, account)?.let { GroupMember.fromSuperTeamMember(it) }
    }

    override fun quitTeam(teamId: String?): InvocationFuture<Void?>? {
        return getSuperTeamService().quitTeam(teamId)
    }

    override fun removeMembers(teamId: String?, members: MutableList<String>): InvocationFuture<Void?>? {
        return getSuperTeamService().removeMembers(teamId, members)
    }

    override suspend fun queryMemberList2(teamId: String?): List<GroupMember>? {
        val list = suspendCancellableCoroutine { cont ->
            getSuperTeamService().queryMemberList(teamId).setCallback(object : RequestCallbackWrapper<List<SuperTeamMember?>?>() {
                override fun onResult(code: Int, result: List<SuperTeamMember?>?, exception: Throwable?) {
                    cont.resume(result)
                }
            })
        }
        // Same conversion as queryTeamList2: a null member in the list throws at the !! assertion.
        return list?.map { GroupMember.fromSuperTeamMember(it!!) }
    }

    /**
     * Resumes at once with the SDK send future, so the suspend call does not wait for the send to
     * finish.
     */
    override suspend fun sendMessage(msg: IMMessage, resend: Boolean): InvocationFuture<Void?>? {
        return suspendCancellableCoroutine { cont ->
            cont.resume(getSuperTeamService().sendMessage(msg, resend))
        }
    }

    override suspend fun queryTeam(teamId: String?): ImTeam? {
        return suspendCancellableCoroutine { cont ->
            getSuperTeamService().queryTeam(teamId).setCallback(object : RequestCallbackWrapper<SuperTeam?>() {
                override fun onResult(code: Int, team: SuperTeam?, exception: Throwable?) {
                    // A null team resumes the coroutine with null; the code and exception passed
                    // to onResult are ignored.
                    cont.resume(team?.let { ImTeam.fromSuperTeam(it) })
                }
            })
        }
    }

    /**
     * Uses MsgService directly with the type fixed to SUPER_TEAM, so callers pass only the session
     * id.
     */
    override fun setSuperTeamChattingAccount(sessionId: String?) {
        NIMClient.getService(MsgService::class.java).setChattingAccount(sessionId, SessionTypeEnum.SUPER_TEAM)
    }

    override fun updateMyTeamNick(teamId: String?, nick: String?): InvocationFuture<Void?>? {
        return getSuperTeamService().updateMyTeamNick(teamId, nick)
    }
}
