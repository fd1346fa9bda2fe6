/*
 * Supports the group chat screen with state held by one lazily created instance: it loads history
 * from the local store or the server and hands it over oldest first, decides which received
 * messages and notifications enter the list, and works out which rows show a timestamp and which
 * runs of join notifications fold. updateShowTime rebuilds both the time marks and the fold sets
 * from the whole list, so it must run again after the list changes, and showMoreJoinMessages then
 * edits the fold sets in place. registerDefaultState clears all of this when another group opens.
 * It also maps adapter view types to holders, builds notification text with user and team-member
 * lookups, and relays sent messages to registered observers.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.util3.MessageUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachment
import com.dalsalor.yiyuan.databinding.ItemTitleLevelEntranceBinding
import com.dalsalor.yiyuan.databinding.LayoutTopicNoticeBinding
import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBinding
import com.dalsalor.yiyuan.databinding.NimGoneItemBinding
import com.dalsalor.yiyuan.databinding.NimItemBottomSpaceBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.databinding.NimNotificationItemBinding
import com.dalsalor.yiyuan.databinding.RedEnvelopeMsgItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.GameAttachViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.TitleLevelEntranceHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BottomSpaceHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CommunityViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.EmojiImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.FetchMoreViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.GoneViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.LinkMsgHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.LinkViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NotificationViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RedEnvelopeMsgHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RedPacketViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RichTextHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TextViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TopicNoticeViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TopicViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.UndefViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.WikiIndividualViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.WikiLinkViewHolder
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.group.GroupMember
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import org.simple.eventbus.EventBus
import u3.MessageService
import u3.MessageServiceFactory

/**
 * 群聊消息接收工具：历史消息拉取、收到的消息的过滤与处理、时间标签、进群通知折叠、群通知文本、
 * 用户信息与群成员查询，以及发送消息的本地观察者
 */
class ReceiverUtil {

    companion object {
        /**
         * JvmName renames the property getter so it does not clash on the JVM with the explicit
         * getInstance() below; Java callers can use either sharedInstance() or getInstance(), and
         * both return the same instance.
         */
        @get:JvmName("sharedInstance")
        val instance: ReceiverUtil by lazy(InstanceHolderInitializer)

        @JvmStatic
        fun getInstance(): ReceiverUtil = instance

        // 两条消息间隔超过 5 分钟才显示时间
        private const val SHOW_TIME_INTERVAL = 5 * 60 * 1000L

        // 连续的进群通知超过这个数才折叠
        private const val JOIN_FOLD_THRESHOLD = 3

        /** 普通群的通知类型表，NotificationContentBuilder 按位置取文案 */
        fun getTeamNotificationTypes(util: ReceiverUtil): List<NotificationType> = util.teamNotificationTypes

        /** 超大群的通知类型表，位置与普通群的一一对应 */
        fun getSuperTeamNotificationTypes(util: ReceiverUtil): List<NotificationType> = util.superTeamNotificationTypes

        /** 操作者的显示名：群昵称，其次用户昵称，再次消息里的昵称 */
        fun getDisplayName(util: ReceiverUtil, user: NimUserInfo?, message: IMMessage): String {
            // The chain stops at the first non-null value, so an empty team nick never reaches
            // here (getTeamAlias turns it into null), but an empty user name is returned as it is;
            // when every source is null the result is an empty string.
            return util.getTeamAlias(message.fromAccount)
                ?: user?.name
                ?: message.fromNick
                ?: message.fromAccount
                ?: ""
        }

        fun resolveManagerRole(util: ReceiverUtil, message: IMMessage, targets: List<String>?): String {
            return "管理员"
        }

        /**
         * Fetches the operator's profile first, suspending on a cache miss, then picks one line of
         * text from the changed fields. Keys are tested in the order name, announcement,
         * introduce, so if both name and announcement changed only the rename is reported, e.g.
         * "A修改群名称为B"; a null field map gives the generic text.
         */
        suspend fun buildUpdateTeamContent(util: ReceiverUtil, fromAccount: String?, attachment: UpdateTeamAttachment): String {
            val user = fromAccount?.let { util.awaitUserInfo(it) }
            val name = util.getTeamAlias(fromAccount) ?: user?.name ?: fromAccount ?: ""
            val fields = attachment.updatedFields ?: emptyMap<String, Any>()
            return when {
                fields.containsKey("name") -> "${name}修改群名称为${fields["name"]}"
                fields.containsKey("announcement") -> "${name}更新了群公告"
                fields.containsKey("introduce") -> "${name}修改了群介绍"
                else -> "${name}更新了群信息"
            }
        }
    }

    /** Told of every message this device sends, after the send succeeds. */
    interface MessageObserver {
        fun sendMessage(message: IMMessage)
    }

    /**
     * Lets a listener subclass without implementing sendMessage; the default does nothing.
     */
    abstract class MessageListener : MessageObserver {
        override fun sendMessage(message: IMMessage) {}
    }

    interface UserInfoListener {
        fun onUserInfo(userInfo: NimUserInfo)

        fun onFailure()
    }

    /**
     * Order matters: positions line up with superTeamNotificationTypes, and the same list decides
     * which notifications isShowNotification lets into the list.
     */
    internal val teamNotificationTypes = listOf(
        NotificationType.InviteMember,
        NotificationType.PassTeamApply,
        NotificationType.AddTeamManager,
        NotificationType.KickMember,
        NotificationType.TransferOwner,
        NotificationType.AcceptInvite,
        NotificationType.RemoveTeamManager,
        NotificationType.DismissTeam,
        NotificationType.LeaveTeam,
        NotificationType.MuteTeamMember,
        NotificationType.UpdateTeam
    )

    /**
     * Index i here is the super-team form of index i in teamNotificationTypes.
     */
    internal val superTeamNotificationTypes = listOf(
        NotificationType.SuperTeamInviteMember,
        NotificationType.SuperTeamPassApply,
        NotificationType.SuperTeamAddManager,
        NotificationType.SuperTeamKickMember,
        NotificationType.SuperTeamTransferOwner,
        NotificationType.SuperTeamAcceptInvite,
        NotificationType.SuperTeamRemoveManager,
        NotificationType.SuperTeamDismiss,
        NotificationType.SuperTeamLeave,
        NotificationType.SuperTeamMuteMember,
        NotificationType.SuperTeamUpdate
    )

    // 进群欢迎类通知（类型表的第 0、1、5 位）
    private val joinTypes = setOf(
        NotificationType.InviteMember, NotificationType.PassTeamApply, NotificationType.AcceptInvite,
        NotificationType.SuperTeamInviteMember, NotificationType.SuperTeamPassApply, NotificationType.SuperTeamAcceptInvite
    )

    /**
     * Dismissals are kept out of history by isShowHistoryNotification.
     */
    private val dismissTypes = setOf(NotificationType.DismissTeam, NotificationType.SuperTeamDismiss)

    /**
     * Kicks are the only member changes handleReceivedMessage reacts to.
     */
    private val kickTypes = setOf(NotificationType.KickMember, NotificationType.SuperTeamKickMember)

    /**
     * Filled through observeSendMessage; each observer is held at most once.
     */
    private val sendObservers: ArrayList<MessageObserver> = SendObserverInitializer()

    // 需要显示时间的消息，key 为 uuid
    private val showTimeItems: java.util.HashMap<String, IMMessage> = ShowTimeItemsMapFactory()

    // 折叠后显示"查看更多"的进群通知
    private val moreJoinGroup: ArrayList<IMMessage> = MoreJoinGroupInitializer()

    // 折叠后隐藏的进群通知
    private val goneJoinNotification: ArrayList<IMMessage> = GoneJoinNotificationInitializer()

    // 展开"查看更多"时重新显示的消息
    private val changeItems: ArrayList<IMMessage> = ChangeItemsInitializer()

    // 已展开过的进群通知，不再折叠
    private val expandedJoins = HashSet<String>()

    /**
     * Read fresh on every access, so it follows account changes in NimManager; when it is null,
     * handleReceivedMessage and checkAitMessages do nothing and isMemberMuted reports false.
     */
    val currentAccount: String?
        get() = NimManager.getInstance().account

    /**
     * 进入群聊时清空上一个群的时间标签与折叠状态
     */
    fun registerDefaultState() {
        // expandedJoins is cleared too, so a run expanded in one group folds again the next time.
        showTimeItems.clear()
        moreJoinGroup.clear()
        goneJoinNotification.clear()
        changeItems.clear()
        expandedJoins.clear()
    }

    // ---- 发送消息的本地观察者 ----

    fun observeSendMessage(observer: MessageObserver, register: Boolean) {
        if (register) {
            // Registering the same observer twice keeps one entry, so it is told once per message;
            // removing an observer that is not registered changes nothing.
            if (!sendObservers.contains(observer)) sendObservers.add(observer)
        } else {
            sendObservers.remove(observer)
        }
    }

    /** 发送成功的消息交给已注册的观察者（聊天页据此把消息加到列表末尾） */
    fun notifyObservers(message: IMMessage) {
        // Iterates a copy so an observer can register or unregister from inside sendMessage
        // without a ConcurrentModificationException; observers run in registration order on the
        // caller's thread.
        ArrayList(sendObservers).forEach { it.sendMessage(message) }
    }

    fun appendMessage(message: IMMessage) {
        notifyObservers(message)
    }

    // ---- 历史消息 ----

    /**
     * 从本地库向前查询 limit 条，按时间正序（旧的在前）交给 callback
     */
    fun queryMessageList(
        imMsg: MessageService?,
        limit: Int,
        anchor: IMMessage?,
        callback: RequestCallbackWrapper<List<IMMessage>>
    ) {
        // A null imMsg falls back to the SDK's own MsgService, with the same anchor, direction and
        // limit.
        val future = imMsg?.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, limit, true)
            ?: NIMClient.getService(MsgService::class.java).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, limit, true)
        future.setCallback(object : RequestCallbackWrapper<List<IMMessage?>?>() {
            override fun onResult(code: Int, result: List<IMMessage?>?, exception: Throwable?) {
                // Null entries are dropped so callers get a list of non-null messages; a null
                // result stays null, and code and exception pass through unchanged.
                callback.onResult(code, result?.filterNotNull(), exception)
            }
        })
    }

    /**
     * 从服务端拉取 anchor 之前的历史；拉取结果最新的在前，这里倒过来按时间正序交给 callback
     */
    fun pullHistoryMessage(
        imMsg: MessageService?,
        anchor: IMMessage?,
        toTime: Long,
        limit: Int,
        callback: RequestCallbackWrapper<List<IMMessage>>
    ) {
        val future = imMsg?.pullMessageHistoryEx(anchor, toTime, limit, QueryDirectionEnum.QUERY_OLD, true)
            ?: NIMClient.getService(MsgService::class.java).pullMessageHistoryEx(anchor, toTime, limit, QueryDirectionEnum.QUERY_OLD, true)
        future.setCallback(object : RequestCallbackWrapper<List<IMMessage?>?>() {
            override fun onResult(code: Int, result: List<IMMessage?>?, exception: Throwable?) {
                // Reversing turns the newest-first page into oldest-first, e.g. [t3, t2, t1]
                // becomes [t1, t2, t3].
                callback.onResult(code, result?.filterNotNull()?.reversed(), exception)
            }
        })
    }

    fun sortMessagesByTime(list: MutableList<IMMessage>) {
        // sortBy is stable, so messages with equal timestamps keep their relative order.
        list.sortBy { it.time }
    }

    // ---- 收到的消息 ----

    /**
     * 不进入列表的消息：已删除的，和无法解析的自定义消息
     */
    fun isFilterMessage(message: IMMessage, accId: String?, mentionedIds: ArrayList<String>): Boolean {
        if (message.isDeleted) {
            return true
        }
        return message.msgType == MsgTypeEnum.custom && message.attachment == null
    }

    /** 提示消息，以及类型表中的群通知，显示在列表中 */
    fun isShowNotification(message: IMMessage): Boolean {
        return when (message.msgType) {
            MsgTypeEnum.tip -> true
            MsgTypeEnum.notification -> {
                // A notification whose attachment is not a NotificationAttachment yields a null
                // type and is hidden; every other message type is hidden by this check.
                val type = (message.attachment as? NotificationAttachment)?.type
                type != null && (teamNotificationTypes.contains(type) || superTeamNotificationTypes.contains(type))
            }
            else -> false
        }
    }

    /**
     * History shows the same notifications except team dismissal: building its text leaves the
     * room, which must only happen for a dismissal that arrives now.
     */
    fun isShowHistoryNotification(message: IMMessage): Boolean {
        val type = (message.attachment as? NotificationAttachment)?.type
        // Tips have a null type here, and null is not in dismissTypes, so tips still show in
        // history.
        return isShowNotification(message) && !dismissTypes.contains(type)
    }

    /**
     * 自己被移出群时提示并离开群聊
     */
    fun handleReceivedMessage(activity: Activity, message: IMMessage) {
        if (message.msgType != MsgTypeEnum.notification) return
        // Only member-change notifications carry targets; any other attachment ends the check
        // here.
        val attachment = message.attachment as? MemberChangeAttachment ?: return
        val me = currentAccount ?: return
        // Both the kind and the target list must match, so a kick of another member is ignored.
        if (kickTypes.contains(attachment.type) && attachment.targets.contains(me)) {
            MessageUtil.showMessage("你已被移出群聊")
            // Posts the session id under the "nim_leave_room" tag on the EventBus; whoever
            // subscribes to that tag does the leaving, and this method closes nothing itself.
            EventBus.getDefault().post(message.sessionId, "nim_leave_room")
        }
    }

    /** @我的消息重新绑定，以显示@高亮 */
    fun checkAitMessages(list: List<IMMessage>, msgAdapter: MessageAdapter) {
        val me = currentAccount ?: return
        // Only messages that mention the current account are rebound; the other rows are left
        // alone.
        list.filter { AitManager.isMentionedIn(it, me) }.forEach { msgAdapter.refreshMessage(it) }
    }

    /** 新加入列表的问答消息重新绑定，以显示问答样式 */
    fun attachQuestions(addedListItems: ArrayList<IMMessage>, msgAdapter: MessageAdapter) {
        // Only the messages QuestionHelper picks out of the newly added items are rebound.
        QuestionHelper.instance.filterQuestions(addedListItems).forEach { msgAdapter.refreshMessage(it) }
    }

    // ---- 时间标签 ----

    /** 重新计算整个列表的时间标签与进群通知折叠 */
    fun refreshShowTime(items: List<IMMessage>) {
        updateShowTime(items)
    }

    /**
     * The first message shows its time, and after that each message more than five minutes after
     * the last one that showed a time.
     */
    fun updateShowTime(list: List<IMMessage>) {
        showTimeItems.clear()
        var lastShown: IMMessage? = null
        for (message in list) {
            // The gap is measured from the last message that showed a time, not from the previous
            // message: at minutes 0, 3, 6 and 12 the marks go on 0 (first), 6 (6 after 0) and 12
            // (6 after 6), while 3 is only 3 after 0. A gap of exactly five minutes does not
            // count.
            if (lastShown == null || message.time - lastShown.time > SHOW_TIME_INTERVAL) {
                // Keyed by uuid, so shouldShowTime answers for any IMMessage instance with the
                // same uuid.
                showTimeItems[message.uuid] = message
                lastShown = message
            }
        }
        // Folding is recomputed on the same pass, so callers need only this one call after the
        // list changes.
        foldJoinNotifications(list)
    }

    fun shouldShowTime(message: IMMessage): Boolean = showTimeItems.containsKey(message.uuid)

    /** 今天：HH:mm；昨天：昨天 HH:mm；今年：MM-dd HH:mm；更早：yyyy-MM-dd HH:mm */
    fun formatMessageTime(time: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val pattern = when {
            // Year is compared first, so the day-of-year checks only compare days within one year:
            // 31 December seen on 1 January gets the full date form, not "昨天".
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) -> "HH:mm"
            now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1 -> "昨天 HH:mm"
            else -> "MM-dd HH:mm"
        }
        // A formatter is built per call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between calls.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    // ---- 进群通知折叠 ----

    /**
     * In a run of more than three join notifications the first two stay, the third becomes the
     * "look more" row and the rest are hidden, until the user expands the run.
     */
    private fun foldJoinNotifications(list: List<IMMessage>) {
        // Both fold sets are rebuilt from scratch, but expandedJoins is kept, so runs the user
        // expanded stay open across recomputes.
        moreJoinGroup.clear()
        goneJoinNotification.clear()
        var run = ArrayList<IMMessage>()
        for (message in list) {
            if (isJoinNotification(message)) {
                run.add(message)
            } else {
                // Any non-join message ends the current run, tips and other notification kinds
                // included.
                foldRun(run)
                run = ArrayList()
            }
        }
        // Flushes a run that reaches the end of the list.
        foldRun(run)
    }

    private fun foldRun(run: List<IMMessage>) {
        // A run of three or fewer never folds, and one expanded member keeps the whole run open.
        // For a run of five, rows 0 and 1 stay, row 2 becomes the "look more" row and rows 3 and 4
        // are hidden.
        if (run.size <= JOIN_FOLD_THRESHOLD || run.any { expandedJoins.contains(it.uuid) }) return
        moreJoinGroup.add(run[2])
        // subList is a view of run, but addAll copies its elements, so the run list can be dropped
        // afterwards.
        goneJoinNotification.addAll(run.subList(3, run.size))
    }

    private fun isJoinNotification(message: IMMessage): Boolean {
        if (message.msgType != MsgTypeEnum.notification) return false
        // A null type (not a NotificationAttachment) is not in joinTypes, so such a message is not
        // a join.
        return joinTypes.contains((message.attachment as? NotificationAttachment)?.type)
    }

    /**
     * Matched with isTheSame rather than reference equality.
     */
    fun isInMoreJoinList(message: IMMessage): Boolean = moreJoinGroup.any { it.isTheSame(message) }

    fun isInGoneJoinList(message: IMMessage): Boolean = goneJoinNotification.any { it.isTheSame(message) }

    /**
     * 点击"查看更多"：展开该段进群通知并刷新这些行
     */
    fun showMoreJoinMessages(message: IMMessage, items: List<IMMessage>, msgAdapter: MessageAdapter) {
        if (!isInMoreJoinList(message)) return
        // The clicked row must be both a "look more" row and present in items; otherwise nothing
        // changes.
        val start = items.indexOfFirst { it.isTheSame(message) }
        if (start < 0) return
        changeItems.clear()
        var i = start + 1
        // Collects the consecutive hidden rows right after the clicked one, which is the tail
        // foldRun hid for this run; the scan stops at the first row that is not hidden.
        while (i < items.size && isInGoneJoinList(items[i])) {
            changeItems.add(items[i])
            i++
        }
        // Recording these uuids keeps foldRun from folding the run again the next time
        // updateShowTime runs.
        expandedJoins.add(message.uuid)
        changeItems.forEach { expandedJoins.add(it.uuid) }
        moreJoinGroup.removeAll { it.isTheSame(message) }
        goneJoinNotification.removeAll { gone -> changeItems.any { it.isTheSame(gone) } }
        // Called after the fold sets are updated, so isInMoreJoinList and isInGoneJoinList already
        // return false for these rows when the adapter rebinds them.
        msgAdapter.refreshChangedItems(message, changeItems)
    }

    // ---- 消息类型 ----

    fun isCustomAttachment(message: IMMessage): Boolean {
        // A custom message only counts when its attachment was parsed into a CustomAttachment.
        return message.msgType == MsgTypeEnum.custom && message.attachment is CustomAttachment
    }

    /**
     * Returns 0 when the attachment is not a CustomAttachment.
     */
    fun getCustomType(message: IMMessage): Int = (message.attachment as? CustomAttachment)?.type ?: 0

    /** 列表能显示的消息：文字、图片、提示、通知和可识别的自定义消息 */
    fun isVisibleMessage(message: IMMessage): Boolean {
        return when (message.msgType) {
            MsgTypeEnum.text, MsgTypeEnum.image, MsgTypeEnum.tip, MsgTypeEnum.notification -> true
            MsgTypeEnum.custom -> isCustomAttachment(message)
            else -> false
        }
    }

    fun isSentByMe(message: IMMessage): Boolean {
        // Either the SDK direction or a matching sender account marks a message as mine, so a
        // message with direction In but this account as sender also counts.
        return message.direct == MsgDirectionEnum.Out || (message.fromAccount != null && message.fromAccount == currentAccount)
    }

    /**
     * Holders for MessageAdapter's view types: received rows wrap the content in the left
     * user-info layout, sent rows in the right one.
     */
    fun createViewHolder(viewType: Int, parent: ViewGroup, context: Context): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            // These fixed view types are matched before the offset arithmetic below; 1001 and 1002
            // are below 1003 and would otherwise give a negative content type.
            1001 -> return FetchMoreViewHolder(NimFetchMoreItemBinding.inflate(inflater, parent, false))
            1002 -> return GoneViewHolder(NimGoneItemBinding.inflate(inflater, parent, false))
            100000 -> return BottomSpaceHolder(NimItemBottomSpaceBinding.inflate(inflater, parent, false))
            MsgTypeEnum.tip.value, MsgTypeEnum.notification.value ->
                return NotificationViewHolder(NimNotificationItemBinding.inflate(inflater, parent, false))
            CustomAttachParser.RED_ENVELOPE_MSG, CustomAttachParser.RED_ENVELOPE_COIN_MSG ->
                return RedEnvelopeMsgHolder(RedEnvelopeMsgItemBinding.inflate(inflater, parent, false))
            CustomAttachParser.LEVEL_TITLE_ENTRANCE ->
                return TitleLevelEntranceHolder(ItemTitleLevelEntranceBinding.inflate(inflater, parent, false))
            CustomAttachParser.MESSAGE_TRAN_TOPIC_TIPS ->
                return TopicNoticeViewHolder(LayoutTopicNoticeBinding.inflate(inflater, parent, false))
            50 -> return UndefViewHolder(NimItemUserinfoLeftBinding.inflate(inflater, parent, false))
            51 -> return UndefViewHolder(NimItemUserinfoRightBinding.inflate(inflater, parent, false))
        }
        // 发出的消息为 10004 + 类型，收到的为 1003 + 类型；大的自定义类型收到时也会大于 10004
        val outType = viewType - 10004
        // For a viewType v of 10004 or more, v - 10004 is tried as a sent content type; if it is
        // not one, v - 1003 is used with the left layout. Any viewType that matches nothing above
        // and decodes to no known content type ends up as an UndefViewHolder.
        val isOut = viewType >= 10004 && isContentType(outType)
        val contentType = if (isOut) outType else viewType - 1003
        return if (isOut) {
            createContentHolder(contentType, NimItemUserinfoRightBinding.inflate(inflater, parent, false))
        } else {
            createContentHolder(contentType, NimItemUserinfoLeftBinding.inflate(inflater, parent, false))
        }
    }

    private fun isContentType(type: Int): Boolean {
        // This list must hold every type createContentHolder handles, or sent rows of a missing
        // type would be decoded as received ones.
        return type == MsgTypeEnum.text.value || type == MsgTypeEnum.image.value || type in listOf(
            CustomAttachParser.LINK_TYPE, CustomAttachParser.LINK_TYPE_GAME_INFO, CustomAttachParser.COMMUNITY,
            CustomAttachParser.TOPIC_TYPE, CustomAttachParser.LINK_TYPE_MESSAGE, CustomAttachParser.RICH_TEXT,
            CustomAttachParser.WIKI_TYPE, CustomAttachParser.RED_PACKET, CustomAttachParser.RED_PACKET_COIN,
            CustomAttachParser.ITEM_MESSAGE_IMG_EMOJI, CustomAttachParser.WIKI_INDIVIDUAL_TYPE
        )
    }

    private fun <V : androidx.viewbinding.ViewBinding> createContentHolder(type: Int, binding: V): BaseViewHolder {
        // The same holder class serves both directions; only the binding passed in, left or right
        // layout, differs.
        return when (type) {
            MsgTypeEnum.text.value -> TextViewHolder(binding)
            MsgTypeEnum.image.value -> ImgViewHolder(binding)
            CustomAttachParser.LINK_TYPE -> LinkViewHolder(binding)
            CustomAttachParser.LINK_TYPE_GAME_INFO -> GameAttachViewHolder(binding)
            CustomAttachParser.COMMUNITY -> CommunityViewHolder(binding)
            CustomAttachParser.TOPIC_TYPE -> TopicViewHolder(binding)
            CustomAttachParser.LINK_TYPE_MESSAGE -> LinkMsgHolder(binding)
            CustomAttachParser.RICH_TEXT -> RichTextHolder(binding)
            CustomAttachParser.WIKI_TYPE -> WikiLinkViewHolder(binding)
            CustomAttachParser.ITEM_MESSAGE_IMG_EMOJI -> EmojiImgViewHolder(binding)
            CustomAttachParser.WIKI_INDIVIDUAL_TYPE -> WikiIndividualViewHolder(binding)
            CustomAttachParser.RED_PACKET, CustomAttachParser.RED_PACKET_COIN -> RedPacketViewHolder(binding)
            else -> UndefViewHolder(binding)
        }
    }

    // ---- 群通知文本 ----

    suspend fun getNotificationContent(message: IMMessage): String? {
        // The builder receives this instance, whose type tables and name helpers the companion
        // functions expose to it.
        return NotificationContentBuilder(message, this).build()
    }

    /** 目标成员的显示名，用"、"连接；自己显示为"你" */
    suspend fun buildToNames(targets: List<String>?): String {
        if (targets.isNullOrEmpty()) return ""
        // Accounts are resolved one after another, each possibly suspending on a profile fetch;
        // e.g. [me, a] becomes "你、" followed by a's team nick, else a's user name, else the raw
        // account.
        return targets.map { account ->
            if (account == currentAccount) {
                "你"
            } else {
                getTeamAlias(account) ?: awaitUserInfo(account)?.name ?: account
            }
        }.joinToString("、")
    }

    // ---- 用户信息与群成员 ----

    /**
     * 用户资料：本地有就直接返回，否则向服务拉取
     */
    suspend fun awaitUserInfo(account: String?): NimUserInfo? {
        if (account.isNullOrEmpty()) return null
        val service = NIMClient.getService(UserService::class.java)
        // A cached profile is returned without suspending; only a cache miss goes to the server.
        service.getUserInfo(account)?.let { return it }
        // Suspends until the fetch callback resumes the continuation; the wait also ends if the
        // calling coroutine is cancelled.
        return suspendCancellableCoroutine { continuation ->
            service.fetchUserInfo(listOf(account)).setCallback(UserInfoContinuationCallback(continuation, account))
        }
    }

    /**
     * Callback form of awaitUserInfo: an empty account fails at once and a cached profile is
     * delivered synchronously on the caller's thread before this method returns; only a miss is
     * answered later by the fetch callback.
     */
    fun getUserInfo(account: String?, listener: UserInfoListener) {
        if (account.isNullOrEmpty()) {
            listener.onFailure()
            return
        }
        val service = NIMClient.getService(UserService::class.java)
        val local = service.getUserInfo(account)
        if (local != null) {
            listener.onUserInfo(local)
            return
        }
        service.fetchUserInfo(listOf(account)).setCallback(UserInfoMatchCallback(account, listener))
    }

    /** 当前群里的群昵称，没有设置时为 null */
    fun getTeamAlias(account: String?): String? {
        if (account == null) return null
        // Looks in whichever team NimManager holds as current, so the alias is for that team only;
        // with no current team there is no alias.
        val tid = NimManager.getInstance().teamId ?: return null
        val service = MessageServiceFactory.forSessionType(NimManager.getInstance().sessionType)
        // An empty team nick is treated as not set, so callers fall back to the user name.
        return GroupSessionManager.instance.getOrFetchTeamMember(service, tid, account)
            ?.teamNick?.takeIf { it.isNotEmpty() }
    }

    fun getSenderTeamAlias(account: String?): String? = getTeamAlias(account)

    fun getTeamMember(tid: String, account: String, sessionType: Int): GroupMember? {
        // A null service for the session type gives null, which isTeamManager reads as not a
        // manager.
        return MessageServiceFactory.forSessionType(sessionType)?.queryTeamMemberBlock(tid, account)
    }

    fun isTeamManager(tid: String, account: String, sessionType: Int): Boolean {
        val type = getTeamMember(tid, account, sessionType)?.type
        // The owner counts as a manager here.
        return type == TeamMemberType.Owner || type == TeamMemberType.Manager
    }

    fun isMemberMuted(imMsg: MessageService?, tid: String, account: String?): Boolean {
        if (account == null) return false
        // No service, no member record or a null account all read as not muted.
        return imMsg?.queryTeamMemberBlock(tid, account)?.mute == true
    }

    /** 全员禁言，或自己被禁言 */
    fun isTeamMuted(tid: String, sessionType: Int): Boolean {
        val service = MessageServiceFactory.forSessionType(sessionType) ?: return false
        // Team-wide mute decides without a member lookup; otherwise the current account's own mute
        // flag decides.
        if (service.queryTeamBlock(tid)?.isAllMute == true) {
            return true
        }
        return isMemberMuted(service, tid, currentAccount)
    }

    /**
     * 打开发送者的个人主页
     */
    suspend fun showUserInfo(activity: FragmentActivity, message: IMMessage, userBean: MessageUserBean) {
        // The view model is scoped to the activity, so this call shares the instance other users
        // of the same activity get.
        val viewModel = ViewModelProvider(activity)[ChartRoomViewModel::class.java]
        val result = viewModel.getOpenIdByAcid(message.fromAccount)
        if (result.isSuccess) {
            // A success without an openid stops quietly: no page, no tracking, no message.
            val openid = result.data?.openid ?: return
            PersonalCenterActivity.start(activity, openid)
            // Tracking runs only after the page is started; the sender's badge flags come from
            // which of its image fields are non-empty.
            GGSMD.trackGroupUserClick(
                NimManager.getInstance().roomName, NimManager.getInstance().roomId, openid,
                userBean.userName, userBean.nickName,
                !TextUtils.isEmpty(userBean.officialImg),
                !TextUtils.isEmpty(userBean.frameImg),
                userBean.isDressBubble
            )
        } else {
            MessageUtil.showMessage(result.message)
        }
    }

    /** 回复上报；source 为回复位置 */
    suspend fun trackReply(message: IMMessage, type: Int, source: Int) {
        val user = awaitUserInfo(message.fromAccount)
        // Nickname falls back from team nick to profile name to the nick carried by the message,
        // then to an empty string.
        val nick = getTeamAlias(message.fromAccount) ?: user?.name ?: message.fromNick ?: ""
        // Only community cards supply an id; any other attachment reports an empty card id.
        val cardId = (message.attachment as? CommunityAttachment)?.id ?: ""
        GGSMD.trackImReplyClick(
            NimManager.getInstance().roomName, NimManager.getInstance().roomId, message.uuid,
            message.fromAccount, nick, type, cardId, source, 0
        )
    }

    // ---- 我的群聊列表 ----

    /** 按最近消息时间排序，最新的在前；没有消息的排在最后 */
    fun sortGroupItems(list: MutableList<GroupItemBean>) {
        // A missing contact or message sorts as time 0, so such groups go last; sortByDescending
        // is stable, so ties keep their order.
        list.sortByDescending { it.recentContact?.recentMessage?.time ?: 0L }
    }
}
