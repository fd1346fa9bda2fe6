package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.bean.RedPacketBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.chart.ReportAitAllBean
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostData
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.dialog.UnAuthDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.nim.user.UserInfoManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import u3.MessageService
import u3.MessageServiceFactory
import app.report.CrashReporter
import io.reactivex.functions.Consumer

/**
 * 云信管理类
 */
class NimManager {

    // 等待云信数据同步完成的协程
    private val waitNimDataSyncCompletedContinuation: MutableList<Continuation<Unit>> by lazy { ArrayList() }

    interface InitListener {
        fun initSuccess()
    }

    interface LoginListener {
        fun onSuccess()
    }

    private var initialized = false
    private var initListener: InitListener? = null
    private var loginListener: LoginListener? = null
    private val managerScope = CoroutineScope(Dispatchers.Main)

    // 当前登录的云信账号与 token，未登录时为 null
    var account: String? = null
        private set
    /**
     * The token is kept next to account so that the companion's retryLogin can call login2 again
     * with the same pair. logoutIfNotActive clears both.
     */
    private var token: String? = null
    /**
     * Set to true only in the SDK login success callback. It is set back to false on login
     * failure, login exception or logout. shouldBlockSend reads it to stop sends while the SDK
     * session is down.
     */
    private var loggedIn = false
    /**
     * Holds the time of the last login success. observeNimData logs the time elapsed since then.
     * For example, a start at 1000 ms and an observe at 1350 ms logs 350.
     */
    private var syncStartTime = 0L

    /** 云信数据（会话、群、用户）是否已同步完成 */
    var isDataSyncCompleted = false
        /**
         * Written only through applySyncCompleted. While it is true, waitNimDataSyncCompleted
         * returns without suspending.
         */
        private set

    // 当前所在的群聊房间（圈子）
    @get:JvmName("roomIdValue")
    var roomId: String = ""
    /**
     * The JVM getter names are changed because the property getters would otherwise clash with the
     * explicit getRoomId()/getRoomName() functions below.
     */
    @get:JvmName("roomNameValue")
    var roomName: String = ""
    var teamId: String? = null
    var sessionType: Int = 0

    /** 以游客身份（未登录盒子账号）在群聊页 */
    var isChatActive = false

    /** 群聊消息列表是否已完成首屏加载 */
    var isGroupInitialized = false

    /** 进入群聊前待发送（分享）的消息 */
    var pendingMessage: IMMessage? = null

    /** 群聊社区的管理配置 */
    var communityManager: CommunityManagerBean = CommunityManagerBean()

    /** 从百科/攻略进入群聊时带上的内容 */
    var wikiPostData: WikiPostData = WikiPostData()

    /**
     * Java-style accessors for roomId/roomName, since the generated property getters carry the
     * renamed JVM names.
     */
    fun getRoomId(): String = roomId

    fun getRoomName(): String = roomName

    /**
     * Reflects the SDK login state only. isGuest separately reflects whether the app account
     * session exists.
     */
    fun isLoggedIn(): Boolean = loggedIn

    /** 游客（未登录盒子账号）只能浏览群聊 */
    val isGuest: Boolean
        get() = !AppSessionHelper.hasLoginSession()

    /**
     * Nulls are stored as empty strings so both fields stay non-null. For example,
     * setRoomInfo(null, "X") leaves roomId "" and roomName "X".
     */
    fun setRoomInfo(id: String?, name: String?) {
        roomId = id ?: ""
        roomName = name ?: ""
    }

    /**
     * Mutates the shared wikiPostData instance instead of replacing it, so any holder of that
     * object sees the new game. A null name becomes "".
     */
    fun setGameInfo(gameId: Int, gameName: String?) {
        wikiPostData.gameId = gameId
        wikiPostData.gameName = gameName ?: ""
    }

    /**
     * The listener is consumed by the next initNim call and cleared there.
     */
    fun setInitListener(listener: InitListener?) {
        initListener = listener
    }

    fun setLoginListener(listener: LoginListener?) {
        loginListener = listener
    }

    /**
     * 初始化云信：已登录盒子账号时用用户信息里的云信账号登录，然后通知初始化监听
     */
    fun initNim() {
        // The attachment parser is registered on every initNim call, outside the guard. Only the
        // auto-login below happens once.
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
        if (!initialized) {
            initialized = true
            // Auto-login happens only when stored user data has both a non-empty accid and a
            // non-empty imToken. Otherwise no login starts here, but the listener is still
            // notified.
            val userData = UserManager.instance.userDataValue
            if (userData != null && !TextUtils.isEmpty(userData.accid) && !TextUtils.isEmpty(userData.imToken)) {
                login2(userData.accid, userData.imToken)
            }
        }
        // Fires whether or not a login was started. Because login2 is asynchronous, initSuccess
        // can run before the SDK login finishes.
        initListener?.initSuccess()
        initListener = null
    }

    /**
     * 以云信账号登录，登录后同步云信数据并通知登录监听
     */
    fun login2(accid: String?, imToken: String?) {
        // Bails out before touching account/token, so a rejected call keeps any earlier
        // credentials in place.
        if (TextUtils.isEmpty(accid) || TextUtils.isEmpty(imToken)) {
            AppLogUtil.logError("NimManager", "云信账号或 token 为空，无法登录")
            return
        }
        // Credentials are stored before the SDK call, so retryLogin can reuse them even if this
        // attempt fails.
        account = accid
        token = imToken
        // 登录云信：之后云信里的群与消息都按该账号算
        NIMClient.getService(AuthService::class.java).login(LoginInfo(accid, imToken))
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo?) {
                    loggedIn = true
                    syncStartTime = System.currentTimeMillis()
                    // Login listeners are notified before data sync begins, so at that moment
                    // isDataSyncCompleted may still be false.
                    notifyLoginSuccess(this@NimManager)
                    // observeNimData runs on the main-dispatcher scope. Any Exception it throws is
                    // reported and then handed to retryLoginAfterException with this manager.
                    managerScope.launch {
                        try {
                            observeNimData()
                        } catch (e: Exception) {
                            CrashReporter.reportCaught(e)
                            retryLoginAfterException(this@NimManager)
                        }
                    }
                }

                override fun onFailed(code: Int) {
                    // Failure leaves account and token set, so a later retryLogin tries the same
                    // pair.
                    loggedIn = false
                    AppLogUtil.logError("NimManager", "云信登录失败 code:$code")
                }

                override fun onException(exception: Throwable?) {
                    loggedIn = false
                    AppLogUtil.logError("NimManager", "云信登录异常 ${exception?.message}")
                }
            })
    }

    /** 不是以游客身份在群聊页时退出云信账号（如退出盒子登录） */
    fun logoutIfNotActive() {
        // While isChatActive is true, nothing is logged out and every field stays as it is.
        if (isChatActive) return
        NIMClient.getService(AuthService::class.java).logout()
        account = null
        token = null
        loggedIn = false
        // Resets the sync flag, so later waitNimDataSyncCompleted callers suspend until the next
        // observeNimData run completes.
        applySyncCompleted(false)
    }

    /** 已登录盒子账号返回 true，否则跳转登录 */
    fun checkLogin(activity: Activity): Boolean = AppSessionHelper.checkLoginOrJump(activity)

    /**
     * 群聊发言需实名：已实名返回 true，否则弹出实名提示并返回 false
     */
    fun checkRealNameVerified(activity: Activity): Boolean {
        // Verified users pass at once. Otherwise the dialog's listener gets a null url, so its OK
        // button opens VerifyIDActivity rather than a web page.
        if (AppSessionHelper.isUserAuthed()) return true
        UnAuthDialog(activity, VerifyDialogListener(null, activity, this)).show()
        return false
    }

    /**
     * Built from the current room name and id. VerifyDialogListener attaches it when it opens a
     * web verification page.
     */
    fun getTrackData(): TrackData = TrackData.create().withName(roomName).withId(roomId)

    /** 挂起直到云信数据同步完成 */
    suspend fun waitNimDataSyncCompleted() {
        // Fast path. Otherwise the continuation is parked in the list until
        // applySyncCompleted(true) resumes it.
        if (isDataSyncCompleted) return
        suspendCoroutine<Unit> { continuation ->
            synchronized(waitNimDataSyncCompletedContinuation) {
                waitNimDataSyncCompletedContinuation.add(continuation)
            }
        }
    }

    private fun getSyncStartTime(): Long = syncStartTime

    // 本地云信服务登录后即可用，无需等待服务端同步
    private suspend fun awaitNimDataSync() {
    }

    // 免打扰的群不再计入新消息提醒，由 DisturbHelper 按账号读取，这里只记录当前账号
    private fun applyDisturbFilter() {
        // Only logs the current account; the filtering itself happens elsewhere, keyed by account.
        AppLogUtil.logDebug("NimManager", "免打扰配置按账号 ${account} 生效")
    }

    private fun applySyncCompleted(completed: Boolean) {
        // The flag is set before draining, so resumed coroutines and any later waiters already see
        // true.
        isDataSyncCompleted = completed
        if (!completed) return
        // Copies and clears under the lock, then resumes outside it, so resumed code never runs
        // while the lock is held and no continuation is resumed twice.
        val waiting = synchronized(waitNimDataSyncCompletedContinuation) {
            val list = ArrayList(waitNimDataSyncCompletedContinuation)
            waitNimDataSyncCompletedContinuation.clear()
            list
        }
        // Each parked coroutine is resumed exactly once, since the list was emptied above.
        waiting.forEach { it.resume(Unit) }
    }

    suspend fun observeNimData() {
        // Elapsed time is measured from syncStartTime, which login success sets just before
        // launching this call.
        AppLogUtil.logDebug("NimManager", " -------- 耗时:${System.currentTimeMillis() - getSyncStartTime()} -------- ")
        AppLogUtil.logDebug("NimManager", "当前云信账号 --> accid:${account}")
        // 按顺序执行
        withContext(Dispatchers.Main) {
            awaitNimDataSync()
        }

        // These four setup steps run in order before the sync flag is set. If any of them throws,
        // applySyncCompleted(true) is skipped, waiters stay suspended, and the exception reaches
        // the catch in login2.
        GroupSessionManager.instance.start()
        UserInfoManager.instance.startObserving()
        NewAitMessageManager.getAllGroupTeam()
        NewAitMessageManager.registerGroupSessionListener()
        applyDisturbFilter()
        applySyncCompleted(true)
    }

    private fun sendRevokeTip(
        imMsg: MessageService?,
        tid: String,
        message: IMMessage,
        scope: CoroutineScope
    ) {
        // Looks up the sender's team member record to get a team nickname. When there is none, the
        // tip falls back to the message's fromNick.
        val teamNick = GroupSessionManager.instance.getOrFetchTeamMember(
            imMsg,
            tid, message.fromAccount
        )
        // The tip goes into the same tid, with the revoked message's session type mapped through
        // MessageServiceFactory.
        val msg = MessageBuilder.createTipMessage(
            tid,
            MessageServiceFactory.sessionTypeOf(message.sessionType.value)
        )

        if (teamNick == null) {
            // For a sender nick of "A", the tip reads "A撤回了一条消息".
            msg.content = message.fromNick.plus("撤回了一条消息")
        } else {
            msg.content = teamNick.teamNick.plus("撤回了一条消息")
        }

        // Marked as success and saved with the revoked message's time, so the tip takes that
        // message's place in the timeline.
        msg.status = MsgStatusEnum.success
        // The save runs on the caller's scope and does nothing when imMsg is null.
        scope.launch {
            // 暂不处理返回结果
            imMsg?.saveMessageToLocal(msg, true, message.time)
        }
    }

    // ------------------------------------------------------------------ 消息

    /** 本账号发往 [tid] 的文本消息（未发送） */
    fun createTextMessage(tid: String?, sessionType: SessionTypeEnum, content: String?): IMMessage {
        // Built directly rather than through MessageBuilder. fromAccount is the current account
        // (null after logout) and the time is now.
        val message = IMMessage(tid, sessionType, MsgTypeEnum.text, System.currentTimeMillis())
        message.fromAccount = account
        message.content = content
        return message
    }

    /** 本账号发往 [tid] 的自定义（分享卡片等）消息（未发送） */
    fun createCustomMessage2(tid: String?, sessionType: SessionTypeEnum, attachment: CustomAttachment): IMMessage =
        MessageBuilder.createCustomMessage(tid, sessionType, "[分享]", attachment)

    /** 发送消息，结果交给 [callback]；没有对应会话服务时按失败回调 */
    fun sendMessage(context: Context, message: IMMessage, callback: RequestCallback<out Void?>) {
        // The callback is cast to the Void? form so future.setCallback accepts it. The cast is
        // unchecked at runtime.
        @Suppress("UNCHECKED_CAST")
        val cb = callback as RequestCallback<Void?>
        // The service is chosen by the session type's int value. When no service matches, the
        // callback fails with -1 on the calling thread without sending.
        val service = MessageServiceFactory.forSessionType(message.sessionType.value)
        if (service == null) {
            cb.onFailed(-1)
            return
        }
        // The send runs in managerScope on the main dispatcher. A null future is also reported as
        // -1.
        managerScope.launch {
            val future = service.sendMessage(message, false)
            if (future == null) cb.onFailed(-1) else future.setCallback(cb)
        }
    }

    /** 发送消息，返回结果句柄（没有对应会话服务时为 null） */
    suspend fun sendMessageSuspend(message: IMMessage): InvocationFuture<Void>? {
        // Returns null both when no service matches and when the service hands back no future.
        val service = MessageServiceFactory.forSessionType(message.sessionType.value) ?: return null
        @Suppress("UNCHECKED_CAST")
        return service.sendMessage(message, false) as InvocationFuture<Void>?
    }

    /** 只删除本地的这条消息 */
    fun deleteLocalMessage(message: IMMessage) {
        // Does nothing when no service matches the session type.
        MessageServiceFactory.forSessionType(message.sessionType.value)?.deleteChattingHistory(message, false)
    }

    /** 删除（对自己不可见）一条消息 */
    fun deleteMessage(imMsg: MessageService?, message: IMMessage, callback: RequestCallback<Long>) {
        // A null service or a null future is reported to the callback as a failure with code -1.
        val future = imMsg?.deleteMsgSelf(message, "")
        if (future == null) callback.onFailed(-1) else future.setCallback(callback)
    }

    fun updateMessage(service: MessageService?, message: IMMessage) {
        service?.updateIMMessage(message)
    }

    fun updateMessageStatus(message: IMMessage) {
        MessageServiceFactory.forSessionType(message.sessionType.value)?.updateIMMessageStatus(message)
    }

    fun queryMessageByUuid(sessionType: Int, uuid: String?): IMMessage? {
        // A null or empty uuid returns before any lookup. Otherwise the single uuid is queried
        // with the blocking call, and the first hit or null is returned.
        if (uuid.isNullOrEmpty()) return null
        return MessageServiceFactory.forSessionType(sessionType)
            ?.queryMessageListByUuidBlock(listOf(uuid))
            ?.firstOrNull()
    }

    /** 清空本地的群聊记录 */
    fun clearChatHistory(session: MessageService?, tid: String, sessionType: SessionTypeEnum) {
        session?.clearChattingHistory(tid, sessionType, false)
    }

    /** 撤回：本地插一条“某某撤回了一条消息”的提示，占原消息的时间位置 */
    fun handleRevokeMessage(imMsg: MessageService?, message: IMMessage, scope: CoroutineScope, tid: String) {
        // Delegates to sendRevokeTip, which inserts a local tip only and sends nothing.
        sendRevokeTip(imMsg, tid, message, scope)
    }

    // ------------------------------------------------------------------ 群

    fun quitTeam(session: MessageService?, tid: String, callback: RequestCallback<Void>) {
        // quitTeam, removeTeamMembers and muteTeamMember all use the same pattern: a null service
        // or null future becomes onFailed(-1).
        @Suppress("UNCHECKED_CAST")
        val future = session?.quitTeam(tid) as InvocationFuture<Void>?
        if (future == null) callback.onFailed(-1) else future.setCallback(callback)
    }

    fun removeTeamMembers(service: MessageService?, tid: String, members: MutableList<String>, callback: RequestCallback<Void>) {
        @Suppress("UNCHECKED_CAST")
        val future = service?.removeMembers(tid, members) as InvocationFuture<Void>?
        if (future == null) callback.onFailed(-1) else future.setCallback(callback)
    }

    /**
     * The account parameter shadows the property, so the member muted is the one passed in, not
     * the logged-in account.
     */
    fun muteTeamMember(imMsg: MessageService?, tid: String, account: String, mute: Boolean, callback: RequestCallback<Void>) {
        @Suppress("UNCHECKED_CAST")
        val future = imMsg?.muteTeamMembers2(tid, arrayListOf(account), mute) as InvocationFuture<Void>?
        if (future == null) callback.onFailed(-1) else future.setCallback(callback)
    }

    /** [tids] 中有未读消息的群 */
    suspend fun queryUnreadTeams(tids: List<String>): List<RecentContact> {
        // Only recent contacts of the Team service are read. A missing service or a null list
        // yields an empty result.
        val recent = MessageServiceFactory.forSessionType(SessionTypeEnum.Team.value)
            ?.queryRecentContacts()
            ?.filterNotNull()
            ?: return emptyList()
        // For example, tids ["a","b"] with contacts a (2 unread), b (0) and c (5) returns only a.
        return recent.filter { it.contactId in tids && it.unreadCount > 0 }
    }

    /**
     * 会话未读提示的类型：看最近 [limit] 条未读消息里是否有 @我、红包、社区帖、百科，
     * 都没有时为 UNREAD，没有未读为 NONE
     */
    suspend fun getUnReadType(recentContact: RecentContact, limit: Int): ChatGroupPromptType {
        val unread = recentContact.unreadCount
        // Zero or negative unread counts short-circuit to NONE before any cache or query.
        if (unread <= 0) return ChatGroupPromptType.NONE
        // A cached @ message takes priority over all other types and avoids the history query.
        if (NewAitMessageManager.getCachedAitMessage(recentContact.contactId) != null) {
            return ChatGroupPromptType.AIT
        }
        // Without a service the attachments can't be inspected, so plain UNREAD is returned.
        val service = MessageServiceFactory.forSessionType(recentContact.sessionType.value)
            ?: return ChatGroupPromptType.UNREAD
        // An empty anchor message at the current time, queried toward older messages, yields the
        // newest messages of the session.
        val anchor = MessageBuilder.createEmptyMessage(
            recentContact.contactId, recentContact.sessionType, System.currentTimeMillis()
        )
        // Fetches min(unread, limit) messages. For example, 30 unread with limit 20 fetches 20,
        // and 3 unread fetches 3. Failures and exceptions resume with an empty list, which maps to
        // UNREAD.
        val messages = suspendCancellableCoroutine<List<IMMessage>> { continuation ->
            service.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, minOf(unread, limit), false)
                .setCallback(object : RequestCallback<List<IMMessage?>?> {
                    override fun onSuccess(param: List<IMMessage?>?) {
                        continuation.resume(param?.filterNotNull() ?: emptyList())
                    }

                    override fun onFailed(code: Int) {
                        continuation.resume(emptyList())
                    }

                    override fun onException(exception: Throwable?) {
                        continuation.resume(emptyList())
                    }
                })
        }
        // When several kinds are present the order decides the result: a red packet wins over a
        // community post, and a community post wins over a wiki entry.
        return when {
            messages.any { it.attachment is RedPacketAttachment } -> ChatGroupPromptType.RED_PACKAGE
            messages.any { it.attachment is CommunityAttachment } -> ChatGroupPromptType.COMMUNITY
            messages.any { it.attachment is WikiAttachment } -> ChatGroupPromptType.WIKI
            else -> ChatGroupPromptType.UNREAD
        }
    }

    /** 云信用户扩展字段里的头像图片（key "image"），没有时为 null */
    fun extractImageUrl(extensionMap: Map<String, Any?>?): String? =
        extensionMap?.get("image")?.toString()?.takeIf { it.isNotEmpty() }

    /**
     * 发送限制：游客不能发言（提示后跳登录）；云信未登录时提示稍后再试。返回 true 表示不能发送。
     */
    fun shouldBlockSend(sessionType: Int): Boolean {
        // The application context is used here. The guest check comes first, so a guest is blocked
        // even while the SDK session is logged in.
        val context = BTApp.getContext()
        if (isGuest) {
            // The jump helper's result is not used; a guest send is always blocked.
            AppSessionHelper.checkLoginOrJump(context)
            return true
        }
        if (!loggedIn) {
            Toast.makeText(context, context.getString(com.norteria.kapaiougdt00.R.string.string_nim_system_error), Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    /** 本次发言用过 @全体成员：上报给服务端计数 */
    fun clearAllAitRecords() {
        // Without a tid no request is made.
        val tid = teamId ?: return
        val body = BasePresenter.buildPostBody(hashMapOf<String, Any>("tid" to tid))
        // Success is ignored and errors are reported through the listener classes below.
        BTApp.getInstances().httpServer.reportAitAll(body)
            .subscribe({ ReportAitAllSuccessListener().invoke(it) }, { ReportAitAllFailureListener().invoke(it) })
    }

    // ------------------------------------------------------------------ 进群

    /** 进入游戏（[isTid] 为 false，id 是游戏 id）或圈子（[isTid] 为 true，id 是群 tid）的群聊 */
    fun enterGameChat(id: String, activity: Activity, sourceType: NimEnterSourceType, isTid: Boolean) {
        // isTid selects the factory. The -1 and 1 arguments are passed through as they are.
        val bean = if (isTid) {
            JumpEnterBean.createForTid(id, -1, 1, sourceType)
        } else {
            // A non-numeric game id, such as "12a", returns from enterGameChat without opening
            // anything.
            JumpEnterBean.createForGame(id.toIntOrNull() ?: return, -1, 1, sourceType)
        }
        NimEnterHelper.openGamersCircle(activity, bean)
    }

    /**
     * Same behaviour as enterGameChat under another name.
     */
    fun enterChatById(id: String, activity: Activity, sourceType: NimEnterSourceType, isTid: Boolean) =
        enterGameChat(id, activity, sourceType, isTid)

    // ------------------------------------------------------------------ 群内业务请求

    /** 预约游戏；请求出错时以 code -1 的结果恢复（见 ReserveGameFailureListener） */
    suspend fun reserveGame(gameId: String): ReserveRusult = suspendCancellableCoroutine { continuation ->
        val params = BasePresenter.buildGetParams(hashMapOf<String, Any>("gameId" to gameId))
        // The result is delivered on the main thread. A request error resumes with a ReserveRusult
        // instead of throwing.
        BTApp.getInstances().httpServer.reserveGame(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ReserveGameSuccessListener(continuation).invoke(it) }, { ReserveGameFailureListener(continuation).invoke(it) })
    }

    /** 领取群红包 */
    suspend fun openRedPacket(id: Int, pollingId: String?): BaseDataModel<RecEnvelopeResultBean> =
        suspendCancellableCoroutine { continuation ->
            val body = BasePresenter.buildPostBody(
                hashMapOf<String, Any>("hbId" to id, "pollingId" to (pollingId ?: ""), "tid" to (teamId ?: ""))
            )
            // A null pollingId or teamId is sent as an empty string.
            BTApp.getInstances().httpServer.receiveImRedEnvelope(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ OpenRedPacketOnSuccess(continuation).invoke(it) }, { OpenRedPacketOnFailure(continuation).invoke(it) })
        }

    /** 红包卡片当前的红包状态 */
    suspend fun getRedPacketInfo(bean: RedPacketBean): BaseDataModel<RedEnvelopeBean>? =
        suspendCancellableCoroutine { continuation ->
            val params = BasePresenter.buildGetParams(
                hashMapOf<String, Any>("hbId" to bean.id, "pollingId" to bean.pollingId, "tid" to (teamId ?: ""))
            )
            // Errors become BaseDataModel.onFail(message), so the awaiting coroutine always gets a
            // value rather than an exception.
            BTApp.getInstances().httpServer.getRedEnvelopeDetail(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ continuation.resume(it) }, { continuation.resume(BaseDataModel.onFail(it.message)) })
        }

    /** 游戏分享卡片的游戏信息（link 为游戏 id） */
    suspend fun getNimGameInfo(link: String): BaseDataModel<GameInfoResult.DataBean> =
        suspendCancellableCoroutine { continuation ->
            val params = BasePresenter.buildGetParams(hashMapOf<String, Any>("gameId" to link))
            // The link string is sent as the gameId parameter, and errors map to onFail as in
            // getRedPacketInfo.
            BTApp.getInstances().httpServer.getGameReserveInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ continuation.resume(it) }, { continuation.resume(BaseDataModel.onFail(it.message)) })
        }

    /**
     * 刷新消息里红包卡片的状态：给了 [redEnvelope] 就直接用，否则向服务器取，再写回消息
     */
    suspend fun refreshRedPackImMessage(message: IMMessage?, redEnvelope: RedEnvelopeBean? = null) {
        // Each missing piece ends the refresh quietly: no message, an attachment that isn't a red
        // packet, or no data.
        val msg = message ?: return
        val attachment = msg.attachment as? RedPacketAttachment ?: return
        val data = attachment.data ?: return
        // A passed-in envelope is used as is. Otherwise a fetched one is used only when the
        // response isSuccess and carries data.
        val envelope = redEnvelope ?: getRedPacketInfo(data)?.takeIf { it.isSuccess }?.data ?: return
        // The bean is updated in place, the attachment is reassigned to the message, and the
        // message goes to updateMessageStatus through its session service.
        data.redEnvelopeBean = envelope
        msg.attachment = attachment
        updateMessageStatus(msg)
    }

    /** 群内百科弹窗的条目点击 */
    fun reportWikiPopupClick(popId: Int, wikiId: Any?) {
        // A null wikiId is sent as an empty string. Success is ignored and errors are reported.
        val body = BasePresenter.buildPostBody(hashMapOf<String, Any>("popId" to popId, "wikiId" to (wikiId ?: "")))
        BTApp.getInstances().httpServer.clickWikiPopUp(body)
            .subscribe({ }, { CrashReporter.reportCaught(it) })
    }

    /**
     * Adapts the Rx success callback to the coroutine by resuming with the server result.
     */
    class OpenRedPacketOnSuccess(
        private val continuation: CancellableContinuation<BaseDataModel<RecEnvelopeResultBean>>
    ) : Function1<BaseDataModel<RecEnvelopeResultBean>, Unit> {
        override fun invoke(result: BaseDataModel<RecEnvelopeResultBean>) {
            continuation.resume(result)
        }
    }

    /**
     * Turns a request error into a failed BaseDataModel carrying the throwable's message, so
     * openRedPacket resumes normally.
     */
    class OpenRedPacketOnFailure(
        private val continuation: CancellableContinuation<BaseDataModel<RecEnvelopeResultBean>>
    ) : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            continuation.resume(BaseDataModel.onFail(throwable.message))
        }
    }

    class ReportAitAllSuccessListener : Function1<BaseDataModel<ReportAitAllBean>, Unit> {
        override fun invoke(result: BaseDataModel<ReportAitAllBean>) {

        }
    }

    class ReportAitAllFailureListener : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            CrashReporter.reportCaught(throwable)
        }
    }

    class ReserveGameSuccessListener(
        private val continuation: CancellableContinuation<ReserveRusult>
    ) : Function1<ReserveRusult, Unit> {
        override fun invoke(result: ReserveRusult) {
            continuation.resume(result)
        }
    }

    class ReserveGameFailureListener(
        private val continuation: CancellableContinuation<ReserveRusult>
    ) : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            // Errors map to code -1, the throwable's message (or "" when it has none), and 0 for
            // the last field.
            continuation.resume(ReserveRusult(-1, it.message ?: "", 0))
        }

    }

    /**
     * Dialog actions: an empty or null url opens VerifyIDActivity with 1, and any other url opens
     * WebActivity with the room's track data.
     */
    class VerifyDialogListener(
        private val url: String?,
        private val activity: Activity,
        private val nimManager: NimManager
    ) : OKDialog.OkDialogListener {

        override fun onOk() {
            //跳转认证地址
            if (TextUtils.isEmpty(url)) {
                VerifyIDActivity.jump(
                    activity,
                    1
                )
            } else {
                val track = nimManager.getTrackData()
                WebActivity.jump(
                    activity,
                    url,
                    track
                )
            }

        }

        override fun onCancel() {

        }
    }

     /**
      * Wraps a Kotlin lambda as an Rx Consumer and forwards each value to it.
      */
     class FunctionConsumer(private val function: (it: Any?) -> Unit ) : Consumer<Any?> {
         override fun accept(it: Any?) {
              function.invoke(it)
         }
     }

    /**
     * Appends any non-null result to the given list and resumes with that same list. On error
     * codes the list is returned unchanged.
     */
    class MessageHistoryCallback(
        private val messgageArrays: MutableList<IMMessage>,
        private val continuation: CancellableContinuation<List<IMMessage>>
    ) : RequestCallbackWrapper<List<IMMessage>>() {
        override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
            result?.let { messgageArrays.addAll(it) }
            continuation.resume(messgageArrays)
        }
    }

    // 按消息时间倒序
    class MessageTimeDescComparator : Comparator<IMMessage> {
        /**
         * The arguments are swapped so that newer messages sort first. For example, times 5 and 9
         * order as 9 then 5.
         */
        override fun compare(a: IMMessage, b: IMMessage): Int {
            return compareValues(b.time, a.time)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first getInstance call creates the one
         * shared instance.
         */
        private val instanceLazy = lazy { NimManager() }

        @JvmStatic
        fun getInstance(): NimManager = instanceLazy.value

        @JvmStatic
        fun retryLogin(manager: NimManager, context: Context) {
            // Reuses the stored pair. After logout both are null, so login2 logs an error and
            // returns.
            manager.login2(manager.account, manager.token)
        }

        @JvmStatic
        fun getLoginListener(manager: NimManager): LoginListener? = manager.loginListener
    }

}
