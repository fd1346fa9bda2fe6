/*
 * Declares the message and team operations that callers use through one type whatever the team
 * kind, with MessageServiceFactory choosing the implementation by session type. Plain methods
 * return an SDK InvocationFuture or a value directly, while the suspend methods are coroutine
 * variants. Team data comes back as the app's ImTeam and GroupMember types instead of SDK team
 * models, so callers need not know which team kind they hold.
 */
package u3

import com.dalsalor.yiyuan.nim.group.GroupMember
import com.dalsalor.yiyuan.nim.group.ImTeam
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification

/**
 * 消息相关方法接口
 */
interface MessageService {
    /**
     * 清空该会话聊天内容
     *
     * @param sessionId   会话 ID（账号 ID 或者群组 ID）
     * @param sessionType 会话类型
     * @param deleteRoam  是否删除漫游消息
     */
    fun clearChattingHistory(sessionId: String?, sessionType: SessionTypeEnum?, deleteRoam: Boolean)

    /**
     * 清空服务器端聊天内容
     *
     * @param sessionId   会话ID（账号或者群组ID）
     * @param sessionType 会话类型
     * @param deleteRoam  是否删除漫游消息
     * @param ext 自定义扩展信息
     */
    fun clearServerHistory(
        sessionId: String?,
        sessionType: SessionTypeEnum?,
        deleteRoam: Boolean,
        ext: String?
    )

    /**
     * 删除消息记录
     *
     * @param message  需要被删除的消息
     * @param deleteRoam 是否删除该条消息的漫游
     */
    fun deleteChattingHistory(message: IMMessage?, deleteRoam: Boolean)

    /**
     * 删除服务器端单条消息
     *
     * @param msg         待删除的消息
     * @param ext         自定义扩展字段
     */
    fun deleteMsgSelf(msg: IMMessage?, ext: String?): InvocationFuture<Long>?

    fun observeReceiveMessage(observer: Observer<List<IMMessage?>?>?, register: Boolean)

    /**
     * 观察消息撤回通知
     *
     * @param observer 消息撤回通知
     * @param register 注册/注销监听
     */
    fun observeRevokeMessage(observer: Observer<RevokeMsgNotification?>?, register: Boolean)

     /**
      * Server history pull anchored on a message and bounded by toTime and limit;
      * BaseMessageService forwards all five arguments to MsgService unchanged.
      */
     fun pullMessageHistoryEx(
        anchor: IMMessage?,
        toTime: Long,
        limit: Int,
        direction: QueryDirectionEnum?,
        persist: Boolean
    ): InvocationFuture<List<IMMessage?>?>

    /**
     * Variant of pullMessageHistoryEx restricted to the types listed in msgTypes, without the
     * persist argument.
     */
    fun pullMessageHistoryExType(
        anchor: IMMessage?,
        toTime: Long,
        limit: Int,
        direction: QueryDirectionEnum?,
        msgTypes: Array<MsgTypeEnum>
    ): InvocationFuture<List<IMMessage?>?>

    /**
     * Suspends until the SDK callback fires and yields its result, which may be null because the
     * callback's code and exception are not checked.
     */
    suspend fun queryRecentContacts(): List<RecentContact?>?

    fun queryMessageListByUuidBlock(uuids: List<String>): List<IMMessage?>?

    fun queryMessageListEx(
        anchor: IMMessage?,
        direction: QueryDirectionEnum?,
        limit: Int,
        asc: Boolean
    ): InvocationFuture<List<IMMessage?>?>

    /**
     * Marks a session as the one being viewed; for super teams use setSuperTeamChattingAccount,
     * which needs no type argument.
     */
    fun setChattingAccount(sessionId: String?, sessionType: SessionTypeEnum?)

    /**
     * Although declared suspend, the BaseMessageService version returns the SDK future at once, so
     * completion must be observed on that future.
     */
    suspend fun saveMessageToLocal(
        msg: IMMessage?,
        notify: Boolean,
        time: Long
    ): InvocationFuture<Void?>?

    /**
     * desc: 查询队伍列表(协程方案)
     */
    suspend fun queryTeamList2(): List<ImTeam>?
    
    /**
     * desc: 查询队伍成员列表(协程方案)
     */
    suspend fun queryMemberList2(teamId: String?): List<GroupMember>?

    /**
     * desc: Team 禁言
     */
    fun muteTeamMembers2(
        teamId: String?,
        account: ArrayList<String>?,
        mute: Boolean
    ): InvocationFuture<Void?>?

    /**
     * desc: 查询禁言列表
     */
     fun queryMutedTeamMembers(teamId: String?): List<GroupMember?>?

    /**
     * desc: 更新消息
     */
    fun updateIMMessage(message: IMMessage?)

    /**
     * desc: 更新消息状态
     */
    fun updateIMMessageStatus(message: IMMessage?)

    /**
     * desc: 发送消息
     */
    suspend fun sendMessage(msg: IMMessage, resend: Boolean): InvocationFuture<Void?>?

    fun queryTeamBlock(teamId: String?): ImTeam?

    fun queryTeamMemberBlock(teamId: String?, account: String?): GroupMember?

    fun quitTeam(teamId: String?): InvocationFuture<Void?>?

    fun removeMembers(teamId: String?, members:MutableList<String>): InvocationFuture<Void?>?

    suspend fun queryMessageListByTypes2(
        types: List<MsgTypeEnum>?,
        anchor: IMMessage?,
        toTime: Long,
        direction: QueryDirectionEnum?,
        limit: Int,
        asc: Boolean
    ) : InvocationFuture<List<IMMessage?>?>?

    
    /**
     * desc: 查询队伍(协程方案)
     */
    suspend fun queryTeam(teamId: String?): ImTeam?

    fun setSuperTeamChattingAccount(sessionId: String?)

    /**
     * Changes the caller's own nickname in the given team; the super-team implementation forwards
     * straight to SuperTeamService.
     */
    fun updateMyTeamNick(teamId: String?, nick: String?): InvocationFuture<Void?>?
}
