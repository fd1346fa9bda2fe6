/*
 * Drives the message list of a group chat screen on the NIM SDK: it loads history pages into
 * items, appends received and sent messages, removes revoked or deleted ones, and keeps the
 * RecyclerView, the new-message bar and the mute state in step. Construction builds the list and
 * its click handlers and listeners. observeIMMessage then registers the SDK and sender observers,
 * and its recent-contact query calls initMessageList, which starts paging. Every page passes
 * through getHistoryCallback, which filters it, prepends it, moves anchorMessage for the next
 * fetch and, on the first page only, inserts local hot-comment and wiki messages. items is shared
 * with MessageAdapter, so each change to it is followed by an adapter notification.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.collection.arrayMapOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import im.recommend.GameMessageHelper
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.recyclerview.CenterLayoutManager
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LocalTitleLevelAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.wiki.WikiData
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.dialog.nim.NimConfirmDialog
import com.dalsalor.yiyuan.dialog.nim.NimMuteTimeDialog
import com.dalsalor.yiyuan.dialog.nim.NimReportDialog
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CommunityViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.helper.MessageListPanelHelper
import com.dalsalor.yiyuan.main.chat.model.helper.MessageOperationHelper
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.helper.MessageSenderHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.NotifyMessageManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.PopupWindowManager
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.norteria.kapaiougdt00.R
import keyboard.KeyboardHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import u3.MessageServiceFactory
import u3.SuperTeamMessageService
import u3.MessageService
import org.simple.eventbus.EventBus
import toolkit.ChatConfig
import app.util3.MessageUtil

/**
 * tid names the team that incoming messages are matched against and that every SDK and server call
 * here targets. imMsg may be null, and then the revoke and receive observers are never registered.
 */
class ChartReceiverModel(
    private val nimRoomId: String,
    private val tid: String,
    private val accId: String,
    private var actBinding: ActNimChartRoomV2Binding,
    internal var fragment: Fragment,
    private var mViewModel: ChartRoomViewModel,
    private var chartInputModel: ChartInputModel,
    private var imMsg: MessageService?,
    private val aitPriorityBean: AitPriorityBean?,
    private val sessionType: Int,
    private val isVisitor: Boolean,
    private val groupInfo: EnterChartBean.DataList,
    private val follow: Boolean
) {

    /**
     * Created in initView during construction and given the same items and mentionedIds lists that
     * this class changes, so the adapter sees those changes directly.
     */
    lateinit var msgAdapter: MessageAdapter
    lateinit var msgLayoutAdapter: LinearLayoutManager
    /**
     * Makes initMessageList run only once, although handleRecentContactsUpdate may call it for
     * each matching contact it sees.
     */
    private var hasInitialized = false
    /**
     * Only the newest page-processing coroutine is kept: each new history result cancels the
     * previous job before launching its own.
     */
    private var historyJob: Job? = null
    /**
     * The point from which the next history page is requested. It starts as an empty message
     * stamped with the current time, and the first entry of each non-empty page replaces it.
     */
    private var anchorMessage: IMMessage? = null
    /**
     * Reply type used for non-community messages picked from the popup; nothing in this class
     * assigns it, so it stays 0.
     */
    private var messageReplyType = 0
    /**
     * Selects which tracking event reportAction sends; it is set from outside through
     * setActionIndex.
     */
    private var actionIndex = 0
    /**
     * Number shown in the new-message bar; updateUnreadCount either adds to it or resets it,
     * depending on whether the bar is pinned.
     */
    private var newMessageCount = 0
    /**
     * Target adapter position for the smooth scroll in reportAction, set through
     * setScrollPosition.
     */
    private var scrollPosition = 0
    private var unreadCount = 0
    /**
     * At most one mute countdown exists, because startCountDown cancels the old timer before
     * creating a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays false until showTips runs, so the level tip cannot be added before the first page
     * arrives or a message is sent.
     */
    private var showLevelTip = false

    private val TAG = "ChartReceiverModel"
    internal val messageList: RecyclerView = actBinding.messageListView
    /**
     * The first query asks for firstLoadLimit (100) messages; later pages and every server pull
     * ask for pageLimit (20).
     */
    private val pageLimit = 20
    private val unreadThreshold = 7
    /**
     * Cleared once the first history page is handled. Until then removeDuplicate is active and
     * setupMessageList uses the larger limit.
     */
    private var isFirstLoad = true
    /**
     * Read on every fetch-more event: while it is true and the group is not yet initialized,
     * fetch-more repeats the initial query instead of pulling older history.
     */
    private var canLoadNewer = true
    private val firstLoadLimit = 100
    /**
     * History pages are inserted at index 0 and live or sent messages are appended, so the list
     * runs from older to newer.
     */
    internal val items: ArrayList<IMMessage> by lazy { ArrayList<IMMessage>() }
    private val replyType = 1
    /**
     * The same list is given to the adapter and to every isFilterMessage call.
     */
    private val mentionedIds = ArrayList<String>()
    /**
     * Server ids of messages revoked through this screen or reported by the revoke observer. The
     * list is handed to handleRevoke along with each new or sent message.
     */
    private val revokedIds = ArrayList<String>()

    /**
     * Resolved once, on first use: SUPER_TEAM when the message service is a
     * SuperTeamMessageService, Team for anything else, including a null imMsg.
     */
    private val sessionTypeEnum: SessionTypeEnum by lazy {
        if (imMsg is SuperTeamMessageService) SessionTypeEnum.SUPER_TEAM else SessionTypeEnum.Team
    }

    /**
     * One lazily built instance is reused, so items.contains in showLevelTipIfNeeded finds it and
     * the tip is never added twice.
     */
    private val createCustomLevelTipMessage: IMMessage by lazy {
        MessageBuilder.createCustomMessage(
            tid,
            sessionTypeEnum,
            "[头衔主页入口提示]",
            LocalTitleLevelAttachment()
        )
    }

    /**
     * Initializers and init blocks run in source order, so the observers and callbacks declared
     * below are still null while this block runs and may only be used after construction. initView
     * must come first, because it creates msgAdapter, which initClick and initListen use.
     */
    init {
        initView()
        initClick()
        initListen()
        // These singletons keep state between chat screens, so question spans, receiver defaults
        // and the @-mention map are reset for each new screen.
        QuestionHelper.instance.resetSpanState()
        ReceiverUtil.instance.registerDefaultState()
        AitManager.aitMap.clear()
    }

    /**
     * Handles revoke notifications from the SDK for messages already loaded in this list.
     */
    private val revokeObserver = Observer<RevokeMsgNotification?> { notification ->
        if (notification != null && notification.message != null) {
            val message = notification.message
            // The match uses isTheSame against loaded items, so a revoke for a message that is not
            // in the list is ignored.
            val i = items.firstOrNull { it.isTheSame(message) } ?: return@Observer
            msgAdapter.removeMessage(i)
            NimManager.getInstance().handleRevokeMessage(imMsg, i, fragment.viewLifecycleOwner.lifecycleScope, tid)
            // The id is remembered so that later handleRevoke calls, made for new or sent
            // messages, receive it along with those messages.
            revokedIds.add(message.serverId.toString())
            msgAdapter.onMessageRevoked(i.serverId.toString(), messageList)
        }
    }

    /**
     * Receives messages this user sends through ReceiverUtil. It shows them at once, lets the
     * level tip appear and reopens reply state for community posts.
     */
    private val sendMessageObserver = object : ReceiverUtil.MessageListener() {
        override fun sendMessage(message: IMMessage) {
            super.sendMessage(message)
            addSendMessage(message)
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                showTips()
            }
            checkCommunityState(message)
        }
    }

    /**
     * Runs for each batch the SDK delivers, which can mix sessions. It keeps only this team's
     * displayable messages, appends them in time order, refreshes time labels, emoji replies and @
     * marks, then either scrolls down or counts the batch as unread.
     */
    private val messageObserver = Observer<List<IMMessage?>?> { received ->
        val list = received?.filterNotNull()
        if (list != null && list.isNotEmpty()) {
            val receivedList = ArrayList<IMMessage>(list.size)
            var needRefresh = false
            // false when the last accepted message is a tip, which does not count as unread
            var countUnread = true
            for (message in list) {
                // The community check runs for every received message, including messages from
                // other sessions and messages filtered out below.
                checkCommunityState(message)
                if (isSessionMessage(message)) {
                    if (ReceiverUtil.instance.isFilterMessage(message, accId, mentionedIds)) {
                        continue
                    }
                    Log.d("crash_ ", "messageObserver --> fragment:$fragment ")
                    ReceiverUtil.instance.handleReceivedMessage(fragment.requireActivity(), message)
                    // Messages that pass isShowNotification are kept whatever their type, and a
                    // tip among them turns unread counting off. Other messages are kept unless
                    // they are notifications, so a notification that fails the check is dropped.
                    if (ReceiverUtil.instance.isShowNotification(message)) {
                        countUnread = message.msgType != MsgTypeEnum.tip
                        receivedList.add(message)
                        needRefresh = true
                    } else if (message.msgType != MsgTypeEnum.notification) {
                        countUnread = true
                        receivedList.add(message)
                        needRefresh = true
                    }
                }
            }
            if (receivedList.isEmpty()) {
                return@Observer
            }
            // Sorting by time keeps the appended block in send order even when the batch is not.
            // Example: times 300, 100, 200 are appended as 100, 200, 300.
            receivedList.sortWith { o1, o2 -> o1.time.compareTo(o2.time) }
            for (message in receivedList) {
                NotifyMessageManager.instance.handleRevoke(message, revokedIds, items, messageList, msgAdapter)
            }
            items.addAll(receivedList)
            if (needRefresh) {
                ReceiverUtil.instance.refreshShowTime(items)
                updateShowTime(receivedList)
                for (message in receivedList) {
                    // Adapter positions here are one more than the index in items; a message at
                    // index 5 is announced as inserted at position 6.
                    msgAdapter.notifyItemInserted(items.indexOf(message) + 1)
                }
                // The emoji-reply request waits until the view is resumed, so a batch that arrives
                // in the background is fetched only when the screen returns.
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    getEmojiReplyMessage(receivedList)
                }
                ReceiverUtil.instance.checkAitMessages(list, msgAdapter)
            }
            scrollOrCountUnread(countUnread, receivedList)
        }
    }

    /**
     * Receives every history page, whether it came from setupMessageList or loadHistoryMessages,
     * and the code and exception are only logged. A null result changes nothing, while an empty
     * list still runs the flow and marks history as exhausted.
     */
    private val getHistoryCallback = object : RequestCallbackWrapper<List<IMMessage>>() {
        override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
            AppLogUtil.logDebug(
                "NimManager",
                " getHistoryCallback -->  code:$code exception:${exception?.message} result:${result?.size ?: -1}"
            )
            // A page that arrives after the fragment's view is gone is dropped, because
            // viewLifecycleOwner cannot be read without a view.
            if (result != null && fragment.view != null) {
                historyJob?.cancel()
                historyJob = fragment.viewLifecycleOwner.lifecycleScope.launch(
                    CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
                ) {
                    // The SDK result is copied, so the filtering steps below change only this
                    // copy.
                    val messages = ArrayList<IMMessage>(result)
                    removeDuplicate(messages)
                    filterMessages(messages, true)
                    addPendingMessage(messages)
                    if (result.isNotEmpty()) {
                        // The anchor is taken from the raw page, before duplicates and filtered
                        // messages are removed, so the next request continues from where the
                        // server page ended.
                        anchorMessage = result.first()
                    }
                    // Index 0 places the older page above the messages already shown.
                    addMessages(messages, 0)
                    ReceiverUtil.instance.refreshShowTime(items)
                    msgAdapter.notifyDataSetChanged()
                    // An empty page means no older history is left; otherwise the next fetch is
                    // allowed again.
                    msgAdapter.updateFetchMoreState(if (result.isEmpty()) 2 else 0, messages.size, messageList)
                    // These suspend steps run one after another in this coroutine. An exception in
                    // any of them reaches the handler above, which only prints it, and the
                    // remaining steps, including the emoji-reply fetch, are skipped.
                    if (isFirstLoad) {
                        isFirstLoad = false
                        scrollToBottom()
                        showTips()
                        getHowComment(tid, sessionType)
                        requestWikiMsg()
                        startFilterQuestion()
                    }
                    getEmojiReplyMessage(messages)
                }
            }
        }
    }

    /**
     * Called when the chat record is cleared from the message panel. It empties the list and
     * notifies other screens through the nim_clear_record EventBus tag.
     */
    private val clearRecord = object : MessageListPanelHelper.Listener {
        override fun onTextUpdate(text: String?) {
            items.clear()
            msgAdapter.notifyDataSetChanged()
            MessageUtil.showMessageRes(R.string.string_clean_history)
            EventBus.getDefault().post("1", "nim_clear_record")
        }
    }

    /**
     * Read from NimManager on each access rather than from the constructor's tid; currentAccount
     * likewise returns NimManager's roomName.
     */
    val currentTid: String
        get() = NimManager.getInstance().roomId

    val currentAccount: String
        get() = NimManager.getInstance().roomName

    /**
     * Passing false forwards the flag to chartInputModel; the default true is used by the root
     * click, the mute display and the list's root view.
     */
    fun setInputPanelVisible(visible: Boolean = true) {
        chartInputModel.resumePanelSwitch(visible)
    }

    /**
     * Red-packet messages are left out of emoji-reply lookups.
     */
    private fun isRedPacket(message: IMMessage): Boolean {
        return message.attachment is RedEnvelopeMsgAttachment
                || message.attachment is RedPacketAttachment
    }

    /**
     * Sets up the RecyclerView and the click and scroll handling that collapse the input panel and
     * clear the new-message bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        actBinding.root.setOnClickListener {
            setInputPanelVisible()
        }
        val listView = actBinding.messageListView
        // With change animations off, notifyItemChanged, used for question counts and member
        // refreshes, redraws a row without the cross-fade flicker.
        if (listView.itemAnimator is SimpleItemAnimator) {
            (listView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        val centerLayoutManager = CenterLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
        msgAdapter = MessageAdapter(fragment, items, mentionedIds)
        msgLayoutAdapter = centerLayoutManager
        listView.layoutManager = centerLayoutManager
        listView.adapter = msgAdapter
        listView.requestDisallowInterceptTouchEvent(true)
        listView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // When scrolling stops at the very bottom, the pinned new-message bar is cleared, and
        // visible rows are reported on every stop. Starting a drag while the input panel is open
        // collapses it.
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        mViewModel.pinnedFlag.set(false)
                    }
                    msgAdapter.reportVisibleItems()
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && chartInputModel.isPanelVisible()) {
                    chartInputModel.resumePanelSwitch()
                }
            }
        })
        // Tapping the bar title tracks remind type 3, unpins the bar and scrolls smoothly to the
        // end of the messages.
        actBinding.titleText.setOnClickListener {
            GGSMD.trackImRemindClick(3, NimManager.getInstance().roomId, NimManager.getInstance().roomName)
            mViewModel.pinnedFlag.set(false)
            messageList.smoothScrollToPosition(msgAdapter.getMessageCount())
        }
    }

    /**
     * Registers the question-helper callbacks and observes team members, so that rows and this
     * user's mute state follow outside changes.
     */
    private fun initListen() {
        val helper = QuestionHelper.instance
        helper.setSwitchListener {
            // Both question callbacks look the message up in items and skip it when it is absent.
            // The header count turns the list index into an adapter position.
            if (items.indexOf(it) >= 0) {
                msgAdapter.notifyItemChanged(items.indexOf(it) + msgAdapter.getHeaderCount())
            }
        }
        helper.setMessageListener {
            if (items.indexOf(it) >= 0) {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    QuestionHelper.instance.incrementAnswerNum(it)
                    msgAdapter.notifyItemChanged(items.indexOf(it) + msgAdapter.getHeaderCount())
                }
            }
        }
        // Each member-list update first redraws the visible rows, then looks for this user's own
        // entry.
        GroupSessionManager.instance.groupMembersLiveData.observe(fragment.viewLifecycleOwner) { list ->
            msgAdapter.refreshVisibleItems(messageList)
            for (member in list) {
                // Acts only on this user's membership, and only when its mute flag differs from
                // the screen's current state, so repeated updates in the same state do nothing.
                // Becoming muted fetches the remaining time; being unmuted hides the mute state
                // and stops the countdown.
                if (member.inTeam && member.account == accId && isMuted() != member.mute) {
                    if (member.mute) {
                        setMuteTime(tid)
                    } else {
                        mViewModel.showFlag.set(false)
                        cancelCountDown()
                    }
                }
            }
        }
    }

    /**
     * Connects every adapter event to a screen action. Most actions are refused while muted, and
     * the user long click stops at the @-mention limit with a message.
     */
    private fun initClick() {
        // Captured by the content-click handler and kept for the adapter's lifetime; it debounces
        // taps on quoted messages.
        var lastReplayClickTime = 0L
        msgAdapter.setOnMessageClickListener(object : MessageAdapter.MessageClickListener {
            override fun onMessageClick(message: IMMessage) {
                ReceiverUtil.instance.showMoreJoinMessages(message, items, msgAdapter)
            }

            // Only game-recommendation messages react. Any exception while reading the
            // recommendation is logged and the tap is ignored.
            override fun onMessageSecondaryClick(message: IMMessage) {
                try {
                    if (GameMessageHelper.isGameRecommend(message)) {
                        val bean = GameMessageHelper.getGameRecommend(message)
                        val gameId = bean?.gameId
                        val trackData = getTrackData()
                        if (gameId != null) {
                            GameInfoActivity.jumpSimple(fragment.requireActivity(), gameId, trackData)
                        }
                    }
                } catch (e: Exception) {
                    AppLogUtil.logInfo("----ChartReceiverModel-----", "文本跳转类型转换错误 = $e")
                }
            }

            // The real-name check runs before the mute check, so an unverified user gets its
            // prompt even while muted.
            override fun onMessageLongClick(message: IMMessage, holder: MessageBaseViewHolder<*>) {
                if (!NimManager.getInstance().checkRealNameVerified(fragment.requireActivity())) {
                    return
                }
                if (!isMuted()) {
                    showMorePop(message, holder)
                }
            }

            override fun onMessageUserLongClick(message: IMMessage) {
                if (isMuted()) {
                    return
                }
                if (!AitManager.canAddMoreAit()) {
                    MessageUtil.showMessage("@人数已达上限")
                    return
                }
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    chartInputModel.addAitMember(message)
                }
            }

            override fun onReplyDismiss(message: IMMessage, holder: MessageBaseViewHolder<*>) {
                val url = holder.userBean?.url ?: ""
                baseReplyLogic(message, replyType, url, 2)
            }

            override fun onUserClick(message: IMMessage, userBean: MessageUserBean) {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    ReceiverUtil.instance.showUserInfo(fragment.requireActivity(), message, userBean)
                }
            }

            // Opens what a reply quotes. remoteExtension must hold replay_message as a JSON string
            // that parses into a ReplayBean; missing data ends the handler quietly.
            override fun onMessageContentClick(message: IMMessage) {
                if (isMuted()) {
                    return
                }
                val remoteExtension = message.remoteExtension ?: return
                val replay = remoteExtension["replay_message"] ?: return
                val replayBean = GsonUtils.fromJson(replay as String, ReplayBean::class.java) ?: return
                // ignore repeated clicks within 500 ms
                if (System.currentTimeMillis() - lastReplayClickTime < 500L) {
                    return
                }
                // The quoted message must be loaded in items and not deleted. Otherwise the tap
                // does nothing and the debounce time is left unchanged.
                val replayMessage = items.firstOrNull { it.serverId.toString() == replayBean.replayMessageId }
                if (replayMessage?.isDeleted ?: true) {
                    return
                }
                lastReplayClickTime = System.currentTimeMillis()
                if (replayBean.isText()) {
                    if (!TextUtils.isEmpty(replayBean.linkUrl)) {
                        val trackData = getTrackData()
                        WebActivity.jump(fragment.requireActivity(), replayBean.linkUrl, trackData)
                    }
                    return
                }
                // The detail URL is preferred when it is non-empty; otherwise the image content
                // URL is opened.
                val imgDetailUrl = if (!TextUtils.isEmpty(replayBean.imgDetailUrl)) {
                    replayBean.imgDetailUrl
                } else {
                    replayBean.imgContent
                }
                NimViewBigImageActivity.startWithUrl(fragment.requireActivity(), imgDetailUrl!!)
            }

            override fun onTopNoticeClick() {
                setInputPanelVisible(false)
            }

            // A tap on an avatar starts a reply to that message, with type 0 and the quoted image
            // URL, adds its sender as an @ mention and marks it as the current question message.
            override fun onAvatarClick(message: IMMessage, replayImgUrl: String) {
                chartInputModel.clickQuestion(2, message)
                chartInputModel.clickReplay(message, 0, replayImgUrl, true)
                fragment.viewLifecycleOwner.lifecycleScope.launch { chartInputModel.addAitMember(message) }
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    QuestionHelper.instance.setCurrentMessage(message)
                }
            }

            override fun scrollToBottom() {
                this@ChartReceiverModel.scrollToBottom()
            }

            // Both load-more paths, the adapter's onLoadMore and the fetch-more listener, share
            // getHistoryCallback, so their pages are processed the same way.
            override fun onLoadMore() {
                loadHistoryMessages()
            }

            // A failed send is not retried from the list in the group chat.
            override fun onMessageRetry(message: IMMessage) {}
        })
    }

    /**
     * Starts paging: the first query runs here, and later pages come from the fetch-more scroll
     * listener.
     */
    fun initMessageList() {
        if (hasInitialized) {
            return
        }
        hasInitialized = true
        setupMessageList()
        msgAdapter.addFetchMoreScrollListener(messageList, object : MessageAdapter.FetchListener {
            override fun onFetchMore() {
                // While the group is not yet initialized, fetch-more repeats the initial query.
                // Otherwise the flag is cleared and an older page is pulled.
                if (canLoadNewer && !NimManager.getInstance().isGroupInitialized) {
                    setupMessageList()
                } else {
                    NimManager.getInstance().isGroupInitialized = false
                    loadHistoryMessages()
                }
            }
        })
    }

    /**
     * Only type 1 with a positive time starts the mute display; other combinations leave the
     * screen unchanged.
     */
    fun checkMute(type: Int, muteTime: Long) {
        if (type == 1 && muteTime > 0L) {
            showMuteTime(muteTime)
        }
    }

    /**
     * Looks for this team among the recent contacts, records its unread count and starts the list.
     * Null entries and other sessions are skipped.
     */
    private fun handleRecentContactsUpdate(contacts: List<RecentContact?>?) {
        if (contacts != null) {
            for (item in contacts) {
                if (item != null && GroupSessionManager.instance.isTeamSession(item.sessionType)
                    && item.contactId == tid
                ) {
                    unreadCount = item.unreadCount
                    AppLogUtil.logDebug("NimManager", "未读消息数：" + item.unreadCount)
                    imMsg?.setSuperTeamChattingAccount(tid)
                    initMessageList()
                }
            }
        }
    }

    /**
     * Compares the last fully visible row with the last message position. Example: with 30
     * messages, row 29 fully visible gives true and row 27 gives false. With no messages, the
     * layout manager's -1 equals 0 - 1, so the result is true.
     */
    fun isAtBottom(): Boolean {
        val layoutManager = messageList.layoutManager as LinearLayoutManager
        return layoutManager.findLastCompletelyVisibleItemPosition() >= msgAdapter.getMessageCount() - 1
    }

    /**
     * showFlag serves as the mute state: it is true while a mute label or countdown is active, and
     * a null value counts as not muted.
     */
    private fun isMuted(): Boolean {
        return mViewModel.showFlag.get() ?: false
    }

    /**
     * Runs after the kick-out confirmation. It checks that the sender is still in the team,
     * showing a message and stopping if not, then asks NimManager to remove that single account.
     */
    private fun addTeamMember(message: IMMessage) {
        val fromAccount = message.fromAccount
        val isInTeam = MessageServiceFactory.forSessionType(message.sessionType.value)
            ?.queryTeamMemberBlock(tid, fromAccount)
            ?.inTeam
        if (isInTeam != true) {
            MessageUtil.showMessage("用户已不在圈内，无法操作")
            return
        }
        NimManager.getInstance().removeTeamMembers(
            MessageServiceFactory.forSessionType(message.sessionType.value),
            tid,
            mutableListOf(fromAccount),
            RemoveMemberCallback()
        )
    }

    /**
     * The isInitialized guard lets this run even when msgAdapter has not been assigned.
     */
    fun clearMessages() {
        items.clear()
        if (this::msgAdapter.isInitialized) {
            msgAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Requests the first or a repeated first page. When history mode is not 1, the user does not
     * follow and is not a guest, it queries through queryMessageList with 100 messages on first
     * load or 20 afterwards; otherwise it pulls 20 through pullHistoryMessage.
     */
    private fun setupMessageList() {
        if (anchorMessage == null) {
            anchorMessage = MessageBuilder.createEmptyMessage(tid, sessionTypeEnum, System.currentTimeMillis())
        }
        if (ChatConfig.historyMode != 1 && !follow && !NimManager.getInstance().isGuest) {
            ReceiverUtil.instance.queryMessageList(
                imMsg,
                if (isFirstLoad) firstLoadLimit else pageLimit,
                anchorMessage,
                getHistoryCallback
            )
        } else {
            ReceiverUtil.instance.pullHistoryMessage(imMsg, anchorMessage, 0L, pageLimit, getHistoryCallback)
        }
    }

    /**
     * Always pulls a 20-message page before the current anchor; the anchor is created first if no
     * page has set it yet.
     */
    private fun loadHistoryMessages() {
        if (anchorMessage == null) {
            anchorMessage = MessageBuilder.createEmptyMessage(tid, sessionTypeEnum, System.currentTimeMillis())
        }
        ReceiverUtil.instance.pullHistoryMessage(imMsg, anchorMessage, 0L, pageLimit, getHistoryCallback)
    }

    /**
     * Registers the observers when register is true and unregisters them when it is false, so it
     * should be called in matching pairs. The recent-contact query runs only on registration, and
     * it is what triggers initMessageList.
     */
    fun observeIMMessage(activity: ComponentActivity, register: Boolean) {
        Log.d("crash_ ", "observeIMMessage --> imMsg:$imMsg")
        imMsg?.let {
            it.observeRevokeMessage(revokeObserver, register)
            Log.d(
                "crash_ ",
                "observeIMMessage --> fragment:$fragment messageObserver:$messageObserver register:$register "
            )
            it.observeReceiveMessage(messageObserver, register)
            if (register) {
                activity.lifecycleScope.launch {
                    handleRecentContactsUpdate(it.queryRecentContacts())
                }
            }
        }
        ReceiverUtil.instance.observeSendMessage(sendMessageObserver, register)
        MessageListPanelHelper.getInstance().updateListener(clearRecord, register)
    }

    /**
     * Messages sent to another session are ignored. Image messages scroll after a short delay so
     * the new image row is laid out first.
     */
    private fun addSendMessage(message: IMMessage) {
        if (message.sessionId != tid) {
            return
        }
        NotifyMessageManager.instance.handleRevoke(message, revokedIds, items, messageList, msgAdapter)
        addMessage(message)
        // itemCount is read after the add, and that value is the position reported as inserted.
        msgAdapter.notifyItemInserted(msgAdapter.itemCount)
        if (message.msgType.value == MsgTypeEnum.image.value) {
            scrollToBottom(true)
        } else {
            scrollToBottom()
        }
        msgAdapter.reportVisibleItems()
    }

    /**
     * Only the first page is checked against items, which may already hold live messages. Example:
     * items has A and B and the page has A, C and D, so A is dropped and C and D are inserted.
     */
    private fun removeDuplicate(list: ArrayList<IMMessage>) {
        if (isFirstLoad && items.size > 0) {
            list.removeAll { message -> items.any { item -> item.isTheSame(message) } }
        }
    }

    /**
     * Sends the report only after a reason type is chosen, together with the message sender,
     * content and server id.
     */
    private fun reportMessage(message: IMMessage) {
        val dialog = NimReportDialog(fragment.requireActivity(), object : NimReportDialog.OnReportClickListener {
            override fun onReportChosen(type: Int) {
                GGSMD.trackImReportClick(type)
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    mViewModel.nimReportSomeone(tid, message.fromAccount, type, message.content, message.serverId)
                }
            }
        })
        dialog.show()
    }

    /**
     * Returns null without a request when NimManager has no room id. The first-entry flag is sent
     * as 1 or 0.
     */
    private suspend fun requestWikiData(): WikiData? {
        if (!StringUtils.isNotEmpty(NimManager.getInstance().roomId)) {
            return null
        }
        val firstEnterGameRoom = if (groupInfo.firstEnterGameRoom) 1 else 0
        return mViewModel.getWikiPopup(NimManager.getInstance().roomId, firstEnterGameRoom, groupInfo.gameId)?.data
    }

    /**
     * When wiki data exists, inserts it as a local custom message sent from the wiki's sender
     * account and excluded from unread counts, then keeps its id and title in wikiPostData.
     */
    private suspend fun requestWikiMsg() {
        val data = requestWikiData() ?: return
        val attachment = WikiIndividualAttachment(data)
        val config = CustomMessageConfig().apply {
            enableUnreadCount = false
        }
        val message = MessageBuilder.createCustomMessage(
            tid,
            MessageServiceFactory.sessionTypeOf(sessionType),
            "",
            attachment,
            config
        )
        message.fromAccount = data.sendUserAccId
        NIMClient.getService(MsgService::class.java).insertLocalMessage(message, data.sendUserAccId)
        NimManager.getInstance().wikiPostData.baikeId = data.id
        NimManager.getInstance().wikiPostData.baikeTitle = data.title ?: ""
    }

    /**
     * Guests never request emoji replies. The ids of non-red-packet messages are sent in one
     * request; each returned reply is cached, then one signal makes observers redraw.
     */
    private suspend fun getEmojiReplyMessage(targetResult: ArrayList<IMMessage>) {
        if (NimManager.getInstance().isGuest) {
            return
        }
        val ids = targetResult.filter { !isRedPacket(it) }.map { MessageSenderHelper.getMessageId(it) }
        if (ids.isEmpty()) {
            return
        }
        val model = NimEmojiReplyManager.instance.getEmojiReplyMessage(ids)
        if (model.isSuccess() && model.dataList.isNotEmpty()) {
            for (bean in model.dataList) {
                NimEmojiReplyManager.instance.cacheReply(bean)
            }
            NimVoteHelper.getInstance().signalLiveData.postValue(Unit)
        }
    }

    /**
     * Returns null when the account is not found among the team members; otherwise combines the
     * member record with the user's profile.
     */
    fun getMemberInfo(tid: String, userInfo: NimUserInfo): MemberInfo? {
        val member = GroupSessionManager.instance.queryTeamMember(imMsg, tid, userInfo.account)
        if (member != null) {
            return MemberInfo(
                member.tid, userInfo.account, userInfo.name, "", userInfo,
                member.type, member.teamNick, ""
            )
        }
        return null
    }

    /**
     * Fetches the team's hot comment and, when there is data, inserts it as a local community
     * message from the sharing user, excluded from unread counts. The tid and sessionType
     * parameters hide the properties of the same names.
     */
    private suspend fun getHowComment(tid: String, sessionType: Int) {
        val result = BTApp.getInstances().httpServerKt.getHotComment(
            BasePresenter.setGetParams(
                arrayMapOf<String, Any>("tid" to tid)
            )
        )
        val data = result.data ?: return
        val attachment = CommunityAttachment(
            data.leftHorn, data.title, data.desc, data.img, data.link, data.nimName, data.group,
            data.groupPrefix, data.groupSuffix, data.commentId, data.shareUserId, 3, data.voteInfo, "",
            data.state, "", "", data.rightHorn, data.imageNum, data.linkMsgType, data.topicType,
            GsonUtils.toJson(data.topicImgList), data.messageId, data.shareUserNickname
        )
        val config = CustomMessageConfig().apply {
            enableUnreadCount = false
        }
        val message = MessageBuilder.createCustomMessage(
            tid,
            MessageServiceFactory.sessionTypeOf(sessionType),
            "",
            attachment,
            config
        )
        message.fromAccount = data.shareUserAccId
        NIMClient.getService(MsgService::class.java).insertLocalMessage(message, data.shareUserAccId)
    }

    /**
     * Outgoing custom community messages whose state is not 10 put the input into reply mode with
     * type 1; every other message is left alone.
     */
    private fun checkCommunityState(message: IMMessage) {
        val attachment = message.attachment
        if (message.msgType == MsgTypeEnum.custom && attachment is CommunityAttachment
            && message.direct == MsgDirectionEnum.Out && attachment.state != 10
        ) {
            chartInputModel.clickReplay(message, 1, "", false)
        }
    }

    /**
     * The operator's account goes with the request only when acting as team manager; otherwise an
     * empty string is sent. Code 0 records the id and removes the row, -1 shows a system error,
     * and any other code shows the server's message.
     */
    private fun revokeMessage(message: IMMessage, isManager: Boolean) {
        val managerId = if (isManager) accId else ""
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val result = mViewModel.nimRevokeMessage(message, 1, message.fromAccount, managerId)
            when (result.code) {
                -1 -> MessageUtil.showMessageRes(R.string.string_system_error)
                0 -> {
                    MessageUtil.showMessageRes(R.string.string_revoke_success)
                    revokedIds.add(message.serverId.toString())
                    msgAdapter.removeMessage(message)
                    msgAdapter.onMessageRevoked(message.serverId.toString(), messageList)
                }
                else -> MessageUtil.showMessage(result.message)
            }
        }
    }

    private fun addMessage(message: IMMessage) {
        items.add(message)
    }

    /**
     * An index of -1 appends; any other index inserts the whole list at that position.
     */
    private fun addMessages(list: List<IMMessage>, index: Int) {
        if (index != -1) {
            items.addAll(index, list)
        } else {
            items.addAll(list)
        }
    }

    /**
     * Stops any fling and jumps to the last adapter row, after 100 ms for images. A second check
     * 200 ms later jumps again if the list can still scroll down, which covers rows whose height
     * changed after layout.
     */
    fun scrollToBottom(isImage: Boolean = false) {
        messageList.stopScroll()
        val layoutManager = messageList.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            if (isImage) {
                fragment.requireActivity().lifecycleScope.launch {
                    // wait for the image item to be laid out
                    delay(100L)
                    layoutManager.scrollToPosition(msgAdapter.itemCount - 1)
                }
            } else {
                layoutManager.scrollToPosition(msgAdapter.itemCount - 1)
            }
        }
        TaskUtils.postDelayed2({
            if (messageList.canScrollVertically(1)) {
                messageList.scrollToPosition(msgAdapter.getMessageCount())
            }
        }, 200L)
    }

    /**
     * Adds the sender as an @ mention only while the limit allows it, and quietly does nothing at
     * the limit.
     */
    private fun autoAddAit(message: IMMessage) {
        if (AitManager.canAddMoreAit()) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                chartInputModel.addAitMember(message)
            }
        }
    }

    /**
     * Shared by the popup reply and the reply-dismiss path: it closes both popups, scrolls down,
     * opens the reply input and tracks the reply with its source, 1 from the popup and 2 from
     * reply dismiss.
     */
    private fun baseReplyLogic(message: IMMessage, type: Int, headUrl: String, source: Int) {
        MessageOperationHelper.dismiss()
        PopupWindowManager.getInstance().dismiss()
        scrollToBottom()
        chartInputModel.clickReplay(message, type, headUrl, true)
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            ReceiverUtil.instance.trackReply(message, type, source)
        }
    }

    /**
     * Safe to call repeatedly; the timer reference is cleared so a finished or cancelled timer is
     * not reused.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Sends the tracking event that matches the current action, with indexes 0 to 3 mapped to
     * remind types 1, 2, 4 and 5, then scrolls to scrollPosition. Any other index scrolls without
     * tracking.
     */
    fun reportAction() {
        when (actionIndex) {
            0 -> {
                val nim = NimManager.getInstance()
                GGSMD.trackImRemindClick(1, nim.roomId, nim.roomName)
            }

            1 -> {
                val nim = NimManager.getInstance()
                GGSMD.trackImRemindClick(2, nim.roomId, nim.roomName)
            }

            2 -> {
                val nim = NimManager.getInstance()
                AnalyticsEvents.chatAitLocateClick(nim.roomName, nim.roomId)
                GGSMD.trackImRemindClick(4, nim.roomId, nim.roomName)
            }

            3 -> {
                val nim = NimManager.getInstance()
                GGSMD.trackImRemindClick(5, nim.roomId, nim.roomName)
            }
        }
        messageList.smoothScrollToPosition(scrollPosition)
    }

    /**
     * Adds the tip once, only when the group reports 1 for today's first entry and showTips has
     * run. The contains check on the single lazy instance prevents duplicates.
     */
    fun showLevelTipIfNeeded() {
        val info = chartInputModel.groupInfo
        if (info != null && info.todayFirstEnterRoom == 1 && showLevelTip
            && !items.contains(createCustomLevelTipMessage)
        ) {
            addMessage(createCustomLevelTipMessage)
            msgAdapter.notifyItemInserted(msgAdapter.itemCount)
            AnalyticsEvents.reportMessageTitlePromptView()
        }
    }

    /**
     * Runs after the first page and after each sent message: the once-a-day level tip is allowed
     * from then on and shown when due.
     */
    private fun showTips() {
        showLevelTip = true
        showLevelTipIfNeeded()
    }

    fun setActionIndex(index: Int) {
        actionIndex = index
    }

    /**
     * Accepts only team-type messages whose session id equals this screen's tid.
     */
    private fun isSessionMessage(imMessage: IMMessage): Boolean {
        return imMessage.sessionId == tid
                && GroupSessionManager.instance.isTeamSession(imMessage.sessionType) && imMessage.sessionId != null
    }

    /**
     * Visitors never see a count. Only messages with unread counting enabled are counted. While
     * the bar is pinned the counts add up; otherwise the count restarts. Example: unpinned with 3
     * countable messages gives 3 and pins the bar, and a later batch of 2 gives 5.
     */
    private fun updateUnreadCount(list: List<IMMessage>) {
        if (isVisitor) {
            return
        }
        val isPinned = mViewModel.pinnedFlag.get() ?: false
        val size = list.filter { it.config.enableUnreadCount }.size
        if (isPinned) {
            newMessageCount += size
        } else {
            newMessageCount = size
        }
        if (!isPinned && newMessageCount > 0 && ChatConfig.reportUnreadTip) {
            val nim = NimManager.getInstance()
            GGSMD.trackImRemindView(3, nim.roomId, nim.roomName)
        }
        mViewModel.subtitle.set("${newMessageCount}条消息")
        mViewModel.pinnedFlag.set(newMessageCount > 0)
    }

    /**
     * The pending message from NimManager is added to the page once, unless a message with the
     * same uuid is already there, and it is cleared whenever its session matches the team.
     */
    private fun addPendingMessage(list: ArrayList<IMMessage>) {
        val message = NimManager.getInstance().pendingMessage
        if (message != null && message.sessionId == NimManager.getInstance().teamId) {
            if (list.none { it.uuid == message.uuid }) {
                list.add(message)
            }
            NimManager.getInstance().pendingMessage = null
        }
    }

    /**
     * Fetches this user's mute info and starts the mute display only for a positive time; a null
     * response changes nothing.
     */
    private fun setMuteTime(tid: String) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val model = mViewModel.getMuteInfo(tid)
            if (model != null) {
                if (model.data.muteTime > 0L) {
                    showMuteTime(model.data.muteTime)
                }
            }
        }
    }

    /**
     * Only called after a non-empty batch was appended, so items has a last element. Users at the
     * bottom follow the new messages; others get an unread count, unless the last message was a
     * tip.
     */
    private fun scrollOrCountUnread(countUnread: Boolean, list: List<IMMessage>) {
        val atBottom = isAtBottom()
        val message = items[items.size - 1]
        if (isSessionMessage(message)) {
            if (atBottom) {
                scrollToBottom()
            } else if (message.sessionType != SessionTypeEnum.ChatRoom && countUnread) {
                updateUnreadCount(list)
            }
        }
    }

    fun setScrollPosition(position: Int) {
        scrollPosition = position
    }

    /**
     * Copies into the system clipboard; any failure is printed and the confirmation is skipped.
     */
    private fun copyText(text: String) {
        try {
            val clipboard = fragment.requireActivity().getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", text))
            MessageUtil.showMessage("已复制")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the long-press menu for one message. Each action closes the menu and popup before
     * doing its work.
     */
    private fun showMorePop(message: IMMessage, holder: MessageBaseViewHolder<*>) {
        EventBus.getDefault().post("", "chart_room_top_height")
        MessageOperationHelper.showMoreOperation(
            imMsg, message, holder, tid, nimRoomId, accId, currentAccount,
            object : MessageActions {
                override fun copy() {
                    GGSMD.reportImCopyClick()
                    copyText(message.content)
                    MessageOperationHelper.dismiss()
                    PopupWindowManager.getInstance().dismiss()
                }

                override fun delete() {
                    MessageOperationHelper.dismiss()
                    PopupWindowManager.getInstance().dismiss()
                    GGSMD.reportImDeleteClick()
                    deleteMessage(message)
                }

                // Replies to community posts always use reply type 1; other messages use
                // messageReplyType.
                override fun onReply() {
                    val url = holder.userBean?.url ?: ""
                    if (holder is CommunityViewHolder) {
                        baseReplyLogic(message, replyType, url, 1)
                        return
                    }
                    baseReplyLogic(message, messageReplyType, url, 1)
                }

                // Removal happens only after the confirmation dialog, through addTeamMember.
                override fun onKickOut() {
                    MessageOperationHelper.dismiss()
                    PopupWindowManager.getInstance().dismiss()
                    val activity = fragment.requireActivity()
                    val listener = object : OKDialog.OnDialogClickListener {
                        override fun onConfirm() {
                            addTeamMember(message)
                        }

                        override fun onCancel() {}
                    }
                    val string = fragment.getString(R.string.string_confirm_kick_out)
                    val dialog = NimConfirmDialog(activity, listener, string)
                    dialog.show()
                }

                override fun onRevoke() {
                    val isManager = ReceiverUtil.instance.isTeamManager(tid, accId, message.sessionType.value)
                    MessageOperationHelper.dismiss()
                    GGSMD.reportImWithdrawClick()
                    revokeMessage(message, isManager)
                    PopupWindowManager.getInstance().dismiss()
                }

                // Toggles the sender's mute: a muted member gets an unmute confirmation, and
                // anyone else gets the duration dialog.
                override fun onMute() {
                    MessageOperationHelper.dismiss()
                    PopupWindowManager.getInstance().dismiss()
                    if (ReceiverUtil.instance.isMemberMuted(imMsg, tid, message.fromAccount)) {
                        cancelShutUp(message)
                    } else {
                        shutUpSb(message.fromAccount)
                    }
                }

                override fun onReport() {
                    MessageOperationHelper.dismiss()
                    PopupWindowManager.getInstance().dismiss()
                    reportMessage(message)
                    KeyboardHelper.hide(fragment.requireActivity().window.decorView)
                }

                // Emoji attachments are added by their emoji id. Plain images with a URL are
                // converted, with the same URL passed as both arguments. Other attachments do
                // nothing.
                override fun addImgLib() {
                    MessageOperationHelper.dismiss()
                    PopupWindowManager.getInstance().dismiss()
                    val attachment = message.attachment
                    if (attachment is EmojiImgAttachment) {
                        val data = attachment.data
                        if (data != null) {
                            LoadingFullDialogHelper.instance.showLoading(fragment.requireActivity())
                            mViewModel.addEmojiToSelfEmoji(data.emojiId)
                        }
                    } else if (attachment is ImageAttachment && StringUtils.isNotEmpty(attachment.url)) {
                        LoadingFullDialogHelper.instance.showLoading(fragment.requireActivity())
                        fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                            mViewModel.imageChangeToEmoji(attachment.url, attachment.url)
                        }
                    }
                }
            }
        )
    }

    private fun getTrackData(): TrackData {
        return TrackData.create()
    }

    /**
     * muteTime is in seconds. A value of 31536000 or more shows a fixed label and starts no timer,
     * so the mute state ends only when a member update lifts it. Smaller values count down; for
     * example 600 s becomes a 600000 ms timer.
     */
    private fun showMuteTime(muteTime: Long) {
        MessageOperationHelper.dismiss()
        PopupWindowManager.getInstance().dismiss()
        setInputPanelVisible()
        mViewModel.showFlag.set(true)
        // a year or more counts as a permanent mute
        if (muteTime >= 31536000L) {
            actBinding.inputBar.emojiLabel.text = "永久禁言中"
        } else {
            startCountDown(muteTime * 1000)
        }
    }

    /**
     * The row is removed only after the SDK confirms deletion; a failure code is added to the
     * failure message.
     */
    private fun deleteMessage(message: IMMessage) {
        NimManager.getInstance().deleteMessage(imMsg, message, object : RequestCallback<Long> {
            override fun onException(exception: Throwable?) {
                MessageUtil.showMessageRes(R.string.string_delete_fail)
            }

            override fun onFailed(code: Int) {
                MessageUtil.showMessage(fragment.getString(R.string.string_delete_fail) + code)
            }

            override fun onSuccess(param: Long?) {
                MessageUtil.showMessageRes(R.string.string_delete_success)
                msgAdapter.removeMessage(message)
            }
        })
    }

    /**
     * The chosen duration is sent to the server with status 1 for this sender in this team.
     */
    private fun shutUpSb(fromAccount: String) {
        val dialog = NimMuteTimeDialog(fragment.requireActivity()) { muteTime: Long ->
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                mViewModel.setMuteStatus(tid, fromAccount, 1, muteTime)
            }
        }
        dialog.show()
    }

    /**
     * Drops notifications that fail isShowNotification, history notifications that fail
     * isShowHistoryNotification when isHistory is true, and anything isFilterMessage rejects.
     */
    private fun filterMessages(list: ArrayList<IMMessage>, isHistory: Boolean) {
        val removeList = ArrayList<IMMessage>()
        for (message in list) {
            if (!ReceiverUtil.instance.isShowNotification(message) && message.msgType == MsgTypeEnum.notification) {
                removeList.add(message)
                continue
            }
            if (isHistory && !ReceiverUtil.instance.isShowHistoryNotification(message)
                && message.msgType == MsgTypeEnum.notification
            ) {
                removeList.add(message)
                continue
            }
            if (ReceiverUtil.instance.isFilterMessage(message, accId, mentionedIds)) {
                removeList.add(message)
            }
        }
        list.removeAll(removeList)
    }

    /**
     * Changes the member's mute through the NIM SDK; the result is reported only as a message.
     */
    private fun setMemberMute(message: IMMessage, mute: Boolean) {
        val targetAccId = message.fromAccount
        NimManager.getInstance().muteTeamMember(imMsg, tid, targetAccId, mute, object : RequestCallback<Void> {
            override fun onException(exception: Throwable?) {
                exception?.printStackTrace()
                MessageUtil.showMessageRes(R.string.string_operate_system_fail)
            }

            override fun onFailed(code: Int) {
                MessageUtil.showMessage(fragment.getString(R.string.string_operate_fail) + code)
            }

            override fun onSuccess(param: Void?) {
                MessageUtil.showMessageRes(R.string.string_operate_success)
            }
        })
    }

    private fun cancelShutUp(message: IMMessage) {
        val string = fragment.getString(R.string.string_confirm_not_shut_up)
        val activity = fragment.requireActivity()
        val listener = object : OKDialog.OnDialogClickListener {
            override fun onConfirm() {
                setMemberMute(message, false)
            }

            override fun onCancel() {}
        }
        val dialog = NimConfirmDialog(activity, listener, string)
        dialog.show()
    }

    /**
     * Works on a copy of items with the given messages added after it, so items itself is not
     * changed here.
     */
    fun updateShowTime(messages: List<IMMessage>) {
        val list = ArrayList<IMMessage>(items)
        list.addAll(messages)
        ReceiverUtil.instance.updateShowTime(list)
    }

    /**
     * Ticks every second and sets the mute flag on each tick. When the time runs out it clears the
     * flag and the timer.
     */
    private fun startCountDown(time: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mViewModel.showFlag.set(true)
            }

            override fun onFinish() {
                mViewModel.showFlag.set(false)
                cancelCountDown()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Collects the question messages in items and asks the server for their answer counts by uuid.
     * Code 0 with data fills in the counts and redraws those rows; anything else shows the
     * server's message, and a null response shows a system error.
     */
    private fun startFilterQuestion() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val list = QuestionHelper.instance.filterQuestions(items)
            if (list.isEmpty()) {
                return@launch
            }
            val ids = ArrayList<String>()
            for (message in list) {
                ids.add(message.uuid)
            }
            val model = mViewModel.nimQuestionAnswerCount(ids)
            model?.let {
                if (it.code == 0 && it.dataList.isNotEmpty()) {
                    QuestionHelper.instance.setQuestionAnswerCount(fragment.requireActivity(), list, it.dataList)
                    msgAdapter.refreshMessages(list)
                } else {
                    MessageUtil.showMessage(it.message)
                }
            } ?: MessageUtil.showMessageRes(R.string.string_system_error)
        }
    }

    /**
     * Shows the result of a team-member removal as a message.
     */
    private class RemoveMemberCallback : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
            MessageUtil.showMessageRes(R.string.string_operate_success)
        }

        override fun onFailed(code: Int) {
            MessageUtil.showMessageRes(R.string.string_operate_fail)
        }

        override fun onException(exception: Throwable?) {
            MessageUtil.showMessageRes(R.string.string_operate_system_fail)
        }
    }
}
