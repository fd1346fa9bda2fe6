/*
 * Bridges the MessageService contract to the NIM SDK for the message operations that do not depend
 * on team kind. Each method looks up MsgService or MsgServiceObserve through NIMClient.getService
 * on every call and forwards its arguments unchanged, so the class keeps no state of its own.
 * Team, member and send operations of the interface are left abstract for subclasses such as
 * SuperTeamMessageService. Methods return the SDK's InvocationFuture or a plain result;
 * queryRecentContacts is the only one here that waits on a callback, while the other suspend
 * methods resume at once with a future.
 */
package u3

import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Abstract because it implements none of the team-level members of MessageService (team and member
 * queries, muting, sending, quitting, removing, nickname); a concrete subclass must provide every
 * one of them.
 */
abstract class BaseMessageService : MessageService {
    override fun clearChattingHistory(
        sessionId: String?,
        sessionType: SessionTypeEnum?,
        deleteRoam: Boolean
    ) {
        NIMClient.getService(MsgService::class.java)
            .clearChattingHistory(sessionId, sessionType, deleteRoam)
    }

    override fun clearServerHistory(
        sessionId: String?,
        sessionType: SessionTypeEnum?,
        deleteRoam: Boolean,
        ext: String?
    ) {
        NIMClient.getService(MsgService::class.java)
            .clearServerHistory(sessionId, sessionType, deleteRoam, ext)
    }

    override fun deleteChattingHistory(message: IMMessage?, deleteRoam: Boolean) {
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(message, deleteRoam)
    }

    override fun deleteMsgSelf(msg: IMMessage?, ext: String?): InvocationFuture<Long>? {
        return NIMClient.getService(MsgService::class.java).deleteMsgSelf(msg, ext)
    }

    /**
     * register true adds the observer and false removes it, so undoing a registration needs the
     * same observer instance passed again with false.
     */
    override fun observeReceiveMessage(observer: Observer<List<IMMessage?>?>?, register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(observer, register)
    }

    override fun observeRevokeMessage(observer: Observer<RevokeMsgNotification?>?, register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(observer, register)
    }

    override fun pullMessageHistoryEx(
        anchor: IMMessage?,
        toTime: Long,
        limit: Int,
        direction: QueryDirectionEnum?,
        persist: Boolean
    ): InvocationFuture<List<IMMessage?>?> {
        return NIMClient.getService(MsgService::class.java).pullMessageHistoryEx(anchor, toTime, limit, direction, persist)
    }

    /**
     * Same server pull as pullMessageHistoryEx but narrowed to the types in msgTypes, and it takes
     * no persist flag.
     */
    override fun pullMessageHistoryExType(
        anchor: IMMessage?,
        toTime: Long,
        limit: Int,
        direction: QueryDirectionEnum?,
        msgTypes: Array<MsgTypeEnum>
    ): InvocationFuture<List<IMMessage?>?> {
        return NIMClient.getService(MsgService::class.java).pullMessageHistoryExType(anchor, toTime, limit, direction, msgTypes)
    }



    /**
     * Turns the callback-based SDK query into a suspend call: the coroutine resumes with whatever
     * result onResult receives, and neither code nor exception is checked, so callers see a failed
     * query only through the value passed, which may be null.
     */
    override suspend fun queryRecentContacts(): List<RecentContact?>? {
        return suspendCancellableCoroutine { cont ->
            NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(object : RequestCallbackWrapper<List<RecentContact?>?>() {
                override fun onResult(code: Int, result: List<RecentContact?>?, exception: Throwable?) {
                    cont.resume(result)
                }
            })
        }
    }

    /**
     * Returns the list directly rather than a future, so the lookup runs on the calling thread.
     */
    override fun queryMessageListByUuidBlock(uuids: List<String>): List<IMMessage?>? {
        return NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(uuids)
    }

    override fun queryMessageListEx(
        anchor: IMMessage?,
        direction: QueryDirectionEnum?,
        limit: Int,
        asc: Boolean
    ): InvocationFuture<List<IMMessage?>?> {
        return NIMClient.getService(MsgService::class.java).queryMessageListEx(anchor, direction, limit, asc)
    }

    /**
     * Tells the SDK which session is currently open; super-team sessions go through
     * setSuperTeamChattingAccount, which fixes the type to SUPER_TEAM.
     */
    override fun setChattingAccount(sessionId: String?, sessionType: SessionTypeEnum?) {
        NIMClient.getService(MsgService::class.java).setChattingAccount(sessionId, sessionType)
    }

    override suspend fun saveMessageToLocal(
        msg: IMMessage?,
        notify: Boolean,
        time: Long
    ): InvocationFuture<Void?>? {
        // Resumes immediately with the future from saveMessageToLocalEx, so suspending adds no
        // waiting; whether the save finished can be seen only through the returned future.
        return suspendCancellableCoroutine { cont ->
            cont.resume(NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(msg, notify, time))
        }
    }


    
    override suspend fun queryMessageListByTypes2(
        types: List<MsgTypeEnum>?,
        anchor: IMMessage?,
        toTime: Long,
        direction: QueryDirectionEnum?,
        limit: Int,
        asc: Boolean
    ) : InvocationFuture<List<IMMessage?>?>? {
        // Same pattern as saveMessageToLocal: the suspend call hands back the SDK future at once
        // rather than the message list it will complete with.
        return suspendCancellableCoroutine { cont ->
            cont.resume(NIMClient.getService(MsgService::class.java).queryMessageListByTypes(types, anchor, toTime, direction, limit, asc))
        }
    }

    override fun updateIMMessage(message: IMMessage?) {
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    override fun updateIMMessageStatus(message: IMMessage?) {
        NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
    }
}
