/*
 * Runs the chat room's input bar: it wires the text field, the keyboard and emoji panel switching,
 * @-mentions, reply and question state, and the send path. Typed text flows through textWatcher
 * into view-model flags and InputHelper. sendMessage passes a chain of guards and then either
 * posts a reply through TopicInterfaceModel or builds a NIM text message with extensions, and both
 * success paths end in resetInputState. The watcher, the send path and onAtMemberListener share
 * editStart, replyState, the sending flag and AitManager.aitMap. Construction calls init(), which
 * builds everything. setReceiverModel must be called before scrolling or member lookups do
 * anything, and release detaches the listeners.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b6.ScrollTriggerChecker
import callback.ResultCallback
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.AitBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.databinding.NimChartInputBarBinding
import com.dalsalor.yiyuan.dialog.viewModel.TopicInterfaceModel
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.ChatImagePicker
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.chat.model.helper.InputHelper
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.model.view.ChatEmojiPanel
import com.dalsalor.yiyuan.main.chat.model.view.ChatRequestAtTipView
import com.dalsalor.yiyuan.main.chat.model.view.ChatRequestTipView
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.SoftKeyBoardListener
import com.dalsalor.yiyuan.utils.StringUtils
import com.effective.android.panel.PanelSwitchHelper
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.norteria.kapaiougdt00.R
import keyboard.KeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dalsalor.yiyuan.utils.AppLogUtil
import u3.MessageServiceFactory
import app.util3.MessageUtil

/**
 * Receives member picks through onAtMemberListener and turns them into @-mentions in the input.
 * Building an instance reads chatFragment's context and viewLifecycleOwner, so the fragment must
 * be attached and have its view.
 */
class ChartInputModel(
    private val tid: String,
    private val accountId: String,
    private var actBinding: ActNimChartRoomV2Binding,
    internal val chatFragment: Fragment,
    private var mViewModel: ChartRoomViewModel,
    groupInfo: EnterChartBean.DataList?,
    sessionType: Int,
    activity: Activity
) : GamersCircleActivity.OnAtMemberListener {

    var groupInfo: EnterChartBean.DataList? = groupInfo
        private set
    private var sessionType: Int = sessionType
    private var activity: Activity = activity
    private var gameInfo: GameInfoBean? = null
    private var receiverModel: ChartReceiverModel? = null
    /**
     * Assigned in initPanelHelper during construction; every member that reads it depends on that
     * having happened.
     */
    internal lateinit var panelSwitchHelper: PanelSwitchHelper
    /**
     * Pixel gap between the last visible item's bottom and the list's content bottom (height minus
     * paddingBottom), subtracted from the panel helper's default scroll distance. For example,
     * height 1000, paddingBottom 40 and item bottom 900 give 60, so a default distance of 300
     * becomes 240.
     */
    internal var scrollOffset: Int = 0
    /**
     * Set to 1 when clickReplay runs with status true and to 2 when it runs with status false or a
     * reply post succeeds. It returns to 0 in resetInputState (plain replies only) and in
     * reportReplayClick. Its value goes into the send and close-reply reports.
     */
    private var replyState: Int = 0
    /**
     * Written by textWatcher on every edit; onAtMemberListener also reads it to place new
     * mentions.
     */
    private var editStart: Int = 0
    private var inputCount: Int = 0
    private var deleting: Boolean = false
    /**
     * Mirrors the panel state through setEmojiMode; while it is true, exitInput does nothing.
     */
    private var emojiPanelShown: Boolean = false
    private var atTipShowing: Boolean = false
    private var atTipView: ChatRequestAtTipView? = null
    /**
     * Last measured height of etContent, kept so that layout passes which leave the height
     * unchanged don't trigger a scroll.
     */
    private var lastInputHeight: Int = 0

    internal var inputBarBinding: NimChartInputBarBinding = actBinding.inputBar
    private val emojiFragmentList by lazy { ArrayList<Fragment>() }

    /**
     * Handed to the input bar binding through setInputModel; the implementation in
     * bindClickListeners forwards onSend to sendMessage.
     */
    interface InputModel {
        fun onSend()
    }

    private val iconSizeDp = 27
    private val panelHeightPx = DimensionUtils.dpToPx(chatFragment.requireContext(), 244)
    private var ready: Boolean = true
    private val panelContentHeightPx = DimensionUtils.dpToPx(chatFragment.requireContext(), 226)
    private var enabled: Boolean = true

    // 发送中标志，避免重复发送
    private var sending: Boolean = false

    private val topicModel = TopicInterfaceModel()
    internal val userAccount: String
    internal val appKey: String

    /**
     * Read once at construction from NimManager's roomId and roomName, then passed to the GGSMD
     * reports.
     */
    init {
        userAccount = NimManager.getInstance().roomId
        appKey = NimManager.getInstance().roomName
    }

    /**
     * Android calls beforeTextChanged, then onTextChanged, then afterTextChanged for each edit, so
     * deleting, editStart and inputCount are already current when afterTextChanged runs.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            // sendFlag accepts any text while visibleFlag in onTextChanged needs non-blank text,
            // so "   " sets sendFlag true but visibleFlag false.
            val hasContent = s.toString().isNotEmpty()
            mViewModel.sendFlag.set(hasContent)
            InputHelper.afterText(deleting, sessionType, chatFragment, s, editStart, inputCount)
            InputHelper.handleQuestionDelete(s, editStart, deleting, inputBarBinding.etContent)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // count greater than after means more characters were removed than inserted; a
            // backspace gives count 1, after 0. Mention positions are then updated against the
            // text before the removal.
            deleting = count > after
            if (deleting) {
                AitManager.updateAitPositions(s)
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            editStart = start
            inputCount = count
            mViewModel.visibleFlag.set(StringUtils.isNotBlank(inputBarBinding.etContent.text.toString()))
        }
    }

    /**
     * Built on the first refreshEmojiPanel or showEmojiPager call; picks from the panel go to
     * insertEmoji and its send action to sendMessage.
     */
    private val emojiPanel by lazy {
        ChatEmojiPanel(
            chatFragment,
            mViewModel,
            actBinding,
            sessionType,
            { insertEmoji(it) },
            { sendMessage() }
        )
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below textWatcher and the dp values. Otherwise addInputListeners would register a
     * textWatcher that is not yet assigned.
     */
    init {
        init()
    }

    /**
     * Adds gameInfo as JSON under "nim_discuss_game_recommend" only while the text still holds "#"
     * plus the game name. With gameName "Chess", "#Chess fun" gets it and "Chess fun" doesn't. The
     * same message is returned for chaining.
     */
    fun attachGameRecommend(context: IMMessage, repData: String?): IMMessage {
        // Local copy so the mutable property can be smart-cast after the null check.
        val gameInfo = gameInfo
        if (
            gameInfo != null &&
            repData != null &&
            StringUtils.isNotEmpty(gameInfo.gameName) &&
            repData.contains("#" + gameInfo.gameName)
        ) {
            val map = context.remoteExtension
            // A message with no remote extension map is returned unchanged.
            if (map != null) {
                map["nim_discuss_game_recommend"] = GsonUtils.toJson(gameInfo)
                context.remoteExtension = map
            }
        }
        return context
    }

    /**
     * Adds the current replay bean as JSON under "replay_message" when haveReplay() is true; as
     * above, a null extension map leaves the message unchanged.
     */
    fun attachReplayInfo(context: IMMessage): IMMessage {
        val replay = mViewModel.replayBean.get()
        if (replay != null) {
            if (replay.haveReplay()) {
                val map = context.remoteExtension
                if (map != null) {
                    map["replay_message"] = GsonUtils.toJson(replay)
                    context.remoteExtension = map
                }
            }
        }
        return context
    }

    @SuppressLint("SetTextI18n")
    fun clickReplay(message: IMMessage, type: Int, replayImgUrl: String, status: Boolean) {
        // Runs on IO. Both helpers hop to Main before touching views, and a null content shows as
        // empty text.
        chatFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            controlTopicCiteIconVisibility(type, message)
            setContentText(message.content ?: "")
        }
        if (status) {
            replyState = 1
            // The 100 ms delay runs in the view lifecycle scope, so it is dropped if the view is
            // destroyed first.
            chatFragment.viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                KeyboardHelper.show(inputBarBinding.etContent)
            }
        } else {
            replyState = 2
        }
    }

    /**
     * Opens the keyboard after 100 ms, lets QuestionHelper set the question prefix for the given
     * type, then reports the click.
     */
    fun clickQuestion(type: Int, message: IMMessage?) {
        chatFragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            KeyboardHelper.show(inputBarBinding.etContent)
        }
        val instance = QuestionHelper.getInstance()
        val input = inputBarBinding.etContent
        instance.setupInputPrefix(input, type)
        reportQuestionClickData(type, message)
    }

    /**
     * Type 1 reports a plain question click. Type 2 reports the message click with the uuid of
     * QuestionHelper's current message, or of msg when there is none. Nothing is reported when
     * both are null or for any other type.
     */
    fun reportQuestionClickData(type: Int, msg: IMMessage?) {
        if (type == 1) {
            GGSMD.trackImQuestionClick(userAccount, appKey)
        } else if (type == 2) {
            (QuestionHelper.getInstance().getCurrentMessage() ?: msg)?.let { questionMessage ->
                chatFragment.viewLifecycleOwner.lifecycleScope.launch {
                    GGSMD.trackImQuestionMessageClick(userAccount, appKey, questionMessage.uuid)
                }
            }
        }
    }

    /**
     * Null or empty labels are ignored. The "\delete" label sends a DEL key-down so the field
     * deletes as a backspace would and textWatcher sees it. Any other label replaces the
     * selection.
     */
    internal fun insertEmoji(emoji: OnLineEmojiDetailBean) {
        val label = emoji.emojiCommonLabel
        label ?: return
        if (TextUtils.isEmpty(label)) {
            return
        }
        if (TextUtils.equals(label, "\\delete")) {
            inputBarBinding.etContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            GGSMD.reportImEmojiClick(userAccount, appKey)
            var start = inputBarBinding.etContent.selectionStart
            var end = inputBarBinding.etContent.selectionEnd
            // A selection of -1, meaning no selection, is clamped to 0. A selection of 3..5 is
            // replaced; a cursor at 4 (4..4) inserts at 4.
            if (start < 0) {
                start = 0
            }
            if (end >= 0) {
                end = end
            } else {
                end = 0
            }
            inputBarBinding.etContent.text?.replace(start, end, label)
        }
    }

    fun showEmojiPager(pagerBean: ControlEmojiPagerBean) {
        emojiPanel.applyPagerBean(pagerBean)
    }

    fun initInputBar() {
        val editText = inputBarBinding.etContent
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        addInputListeners()
        bindClickListeners()
    }

    /**
     * When the keyboard shows, when a watched view is clicked, and on the keyboard and panel
     * states, the list scrolls to the bottom. The emoji icon reflects whether the panel is shown.
     */
    fun initPanelHelper() {
        panelSwitchHelper = PanelSwitchHelper.Builder(chatFragment)
            .addKeyboardStateListener {
                setOnKeyboardChange { visible, _ ->
                    if (visible) {
                        refreshReceiverModel()
                    }
                }
            }
            .addViewClickListener {
                setOnClickBefore {
                    refreshReceiverModel()
                }
            }
            .addPanelChangeListener {
                onKeyboard {
                    setEmojiMode(false)
                    refreshReceiverModel()
                }
                // setEmojiMode(false) must come first: exitInput returns early while
                // emojiPanelShown is true.
                onNone {
                    setEmojiMode(false)
                    exitInput()
                }
                onPanel {
                    setEmojiMode(true)
                    refreshReceiverModel()
                }
            }
            .addContentScrollMeasurer {
                // Scroll distance is reduced by scrollOffset, so content already above the bottom
                // gap is not pushed further.
                setGetScrollDistance { defaultDistance -> defaultDistance - scrollOffset }
                setGetScrollViewId { R.id.message_list }
            }
            .setTriggerViewClickInterceptor(object : ScrollTriggerChecker {
                override fun shouldTrigger(triggerId: Int): Boolean {
                    // For the input bar's own views this returns the negation of
                    // checkRealNameVerified; any other view id gives false.
                    return when (triggerId) {
                        inputBarBinding.centerContainer.id,
                        inputBarBinding.etContent.id,
                        inputBarBinding.sendText.id,
                        inputBarBinding.sendButtonIcon.id,
                        inputBarBinding.flQuestion.id -> {
                            // 检查是否可以发送消息
                            val checkResult = !NimManager.getInstance().checkRealNameVerified(chatFragment.requireActivity())
                            checkResult
                        }
                        else -> false
                    }
                }
            })
            .build(false)

        // Keeps scrollOffset current. Other layout managers, or a last item without a view, leave
        // the old value.
        actBinding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val itemView = layoutManager.findViewByPosition(lastVisibleItemPosition)
                    if (itemView != null) {
                        val bottom = itemView.bottom
                        val height = actBinding.messageList.paddingBottom
                        scrollOffset = actBinding.messageList.height - height - bottom
                    }
                }
            }
        })

        val fragment = chatFragment
        // Only a ChatRoomFragment gets the detail callback that may show the question guide.
        if (fragment is ChatRoomFragment) {
            fragment.setGetDetailListener(object : ChatRoomFragment.DetailListener {
                override fun onAction() {
                    showQuestionGuide()
                }
            })
        }
    }

    /**
     * Shows the tip once per install. The flag is saved before the 800 ms delayed post, so the tip
     * is not retried if the post never runs. Its callback chains into the helper guide.
     */
    fun showQuestionGuide() {
        val hasShown = MmkvPrefs.getBoolean("has_show_question_guide", false)
        if (!hasShown) {
            MmkvPrefs.putBoolean("has_show_question_guide", true)
            val flQuestion = inputBarBinding.flQuestion
            flQuestion.postDelayed({
                val view = ChatRequestTipView(activity)
                val target = inputBarBinding.flQuestion
                view.attachToTarget(target)
                view.registerCallBack {
                    showHelperGuide()
                }
            }, 800L)
        }
    }

    fun addInputListeners() {
        // Global layout fires on every layout pass; onInputLayoutChanged filters these down to
        // height changes.
        inputBarBinding.etContent.viewTreeObserver.addOnGlobalLayoutListener {
            onInputLayoutChanged()
        }
        inputBarBinding.etContent.addTextChangedListener(textWatcher)
    }

    @SuppressLint("ClickableViewAccessibility", "SuspiciousIndentation")
    fun bindClickListeners() {
        // voiceIcon works as the cancel-reply control.
        inputBarBinding.voiceIcon.setOnClickListener { onCancelReplayClick(it) }
        inputBarBinding.etContent.setOnTouchListener { v, event -> onInputTouch(v, event) }
        inputBarBinding.setInputModel(object : InputModel {
            override fun onSend() {
                sendMessage()
            }
        })
        // centerContainer opens the image picker and flQuestion the question helper.
        inputBarBinding.centerContainer.setOnClickListener { onHelperClick(it) }
        inputBarBinding.flQuestion.setOnClickListener { onQuestionHelperClick(it) }
        // The emoji icon is the emoji panel's trigger: it opens the panel, and with the panel open
        // it brings the keyboard back.
        inputBarBinding.emojiIcon.setOnClickListener {
            if (panelSwitchHelper.isPanelState()) panelSwitchHelper.toKeyboardState() else panelSwitchHelper.toPanelState(it.id)
        }
    }

    /**
     * True while either the keyboard or the emoji panel is up.
     */
    fun isInputPanelShown(): Boolean {
        return panelSwitchHelper.isPanelState() || panelSwitchHelper.isKeyboardState()
    }

    fun isPanelVisible(): Boolean = panelSwitchHelper.isPanelState()

    private fun onInputLayoutChanged() {
        val height = inputBarBinding.etContent.measuredHeight
        // Scrolls only when the field's height changes, for example from 48 to 96 px when text
        // wraps to a second line.
        if (height != lastInputHeight) {
            lastInputHeight = height
            refreshReceiverModel()
        }
    }

    /**
     * Does nothing until setReceiverModel has been called.
     */
    internal fun refreshReceiverModel() {
        receiverModel?.scrollToBottom()
    }

    /**
     * Runs only when AitManager allows another mention. The account comes from the notice detail,
     * or is empty when there is none. If the user resolves to a member, a long-click-style mention
     * is inserted without opening the keyboard; otherwise, or on failure, the whole input is
     * replaced by the helper string.
     */
    fun setupQuestionHelper() {
        if (AitManager.canAddMoreAit()) {
            val detailBean = mViewModel.noticeLiveData.value
            val kolAccId = detailBean?.kolAccId ?: ""

            ReceiverUtil.getInstance().getUserInfo(kolAccId, object : ReceiverUtil.UserInfoListener {
                override fun onUserInfo(user: NimUserInfo) {
                    val detail = receiverModel?.getMemberInfo(tid, user)
                    if (detail == null) {
                        inputBarBinding.etContent.setText(activity.getString(R.string.string_at_question_helper))
                    }
                    if (detail != null) {
                        onAtMemberListener(detail, true, false)
                    }
                }

                override fun onFailure() {
                    inputBarBinding.etContent.setText(activity.getString(R.string.string_at_question_helper))
                }
            })
        }
    }

    /**
     * Guards run in this order: real-name check, empty text, a question span with at most 3
     * characters, a send already in flight, then NimManager's block. For example, a colored
     * question prefix of length 3 with nothing typed after it shows a toast and sends nothing.
     */
    fun sendMessage() {
        if (!NimManager.getInstance().checkRealNameVerified(chatFragment.requireActivity())) {
            return
        }
        val content = inputBarBinding.etContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (QuestionHelper.getInstance().hasColorSpan() && content.length <= 3) {
            MessageUtil.showMessageRes(R.string.string_question_none)
            return
        }
        if (sending) {
            // 已经在发送中，直接返回，避免重复输出
            return
        }
        if (NimManager.getInstance().shouldBlockSend(sessionType)) {
            return
        }
        sending = true

        // run makes the loader the receiver, so containsEmoji and extractEmojiIds come from
        // EmojiXmlLoader.
        EmojiXmlLoader.getInstance().run {
            GGSMD.reportImSendClick(
                userAccount,
                appKey,
                containsEmoji(content),
                extractEmojiIds(content),
                replyState
            )
        }

        // A reply goes only through the topic API, and no NIM message is built. On success,
        // replyState becomes 2. resetInputState keeps the bean and that state because
        // replayMessageType is 1, but clears the text.
        if (isReplyMode()) {
            val replay = mViewModel.replayBean.get()
            if (replay != null) {
                topicModel.replayTopicInterface(
                    replay.replayMessageId,
                    content,
                    tid,
                    0,
                    replay.id ?: "",
                    replay.replayTopicMessageId,
                    replay.localMessageId,
                    object : ResultCallback {
                        override fun onSuccess(msg: String) {
                            replyState = 2
                            resetInputState()
                        }

                        override fun onError(code: Int, msg: String) {
                            sending = false
                            MessageUtil.showMessage(msg)
                        }
                    }
                )
                return
            }
        }
        // Extensions are attached in order (replay, question mark, game) to the same builder
        // before it is sent.
        val builder = NimManager.getInstance().createTextMessage(
            tid,
            MessageServiceFactory.sessionTypeOf(sessionType),
            content
        )
        attachReplayInfo(builder)
        QuestionHelper.getInstance().markQuestionMessage(builder)
        attachGameRecommend(builder, content)
        NimManager.getInstance().sendMessage(
            chatFragment.requireActivity(),
            builder,
            object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    // The send call itself does not show the message: the chat list adds it here.
                    ReceiverUtil.getInstance().notifyObservers(builder)
                    // Runs before resetInputState clears AitManager.aitMap.
                    flushAtRecords()
                    resetInputState()
                }

                // On failure, only the flag is cleared; the text stays in the field so it can be
                // sent again.
                override fun onFailed(code: Int) {
                    sending = false
                }

                override fun onException(exception: Throwable?) {
                    sending = false
                }
            }
        )
    }

    /**
     * Clears the mentions, the flag, the text and the question spans. The replay bean and
     * replyState are reset only when replayMessageType is 0, so a reply-type bean survives a send.
     */
    private fun resetInputState() {
        AitManager.aitMap.clear()
        sending = false
        val replayType = mViewModel.replayBean.get()?.replayMessageType ?: 0
        if (replayType == 0) {
            mViewModel.replayBean.set(ReplayBean())
            replyState = 0
        }
        inputBarBinding.etContent.setText("")
        // Long-click is enabled again on the cleared field.
        inputBarBinding.etContent.isLongClickable = true
        QuestionHelper.getInstance().resetSpanState()
    }

    private fun flushAtRecords() {
        if (AitManager.hasAllAit()) {
            NimManager.getInstance().clearAllAitRecords()
        }
    }

    /**
     * True only when a bean exists and its replayMessageType is 1.
     */
    fun isReplyMode(): Boolean {
        return mViewModel.replayBean.get()?.replayMessageType == 1
    }

    /**
     * Reached from the panel helper's "none" state. It clears two red points, reports the emoji
     * red-point value when one exists, hides voiceDivider and asks ClassifyEvent to refresh the
     * common emoji data.
     */
    internal fun exitInput() {
        if (emojiPanelShown) {
            // 表情面板仍在展开时，不做收起操作
            return
        }
        mViewModel.clearRedPoint(35)
        mViewModel.clearRedPoint(39)
        val emoji = mViewModel.hasRedPoint.get()
        if (emoji != null) {
            GGSMD.trackEmojiIconClick(userAccount, appKey, emoji)
        }
        inputBarBinding.voiceDivider.visibility = View.GONE
        ClassifyEvent.instance.setRefreshCommonEmojiData(true)
    }

    override fun onAtMemberListener(memberInfo: MemberInfo, isLongClick: Boolean, showKeyboard: Boolean?) {
        AppLogUtil.logDebug("ChartInputModel", "onAtMemberListener = $memberInfo")
        AppLogUtil.logDebug("ChartInputModel", "onAtMemberListener = ${memberInfo.account}")
        val all = "所有人 "
        var text = all
        val bean = AitBean(editStart + all.length + 1, "@$all")
        // Only an explicit true opens the keyboard; null or false leave it closed.
        if (showKeyboard == true) {
            val input = chatFragment.requireActivity()
            input.lifecycleScope.launch {
                delay(200L)
                KeyboardHelper.show(inputBarBinding.etContent)
            }
        }
        if (memberInfo.nimUser == null) {
            AitManager.aitMap.put(bean, memberInfo)
        } else {
            text = memberInfo.getNickOrName() + " "
            val bean1 = AitBean(editStart + text.length + 1, "@$text")
            // For a long click, the "@" is included in the inserted text and curPos is measured
            // from the current text end. With "hi" and "Amy ", curPos is 2 + 4 + 1 = 7.
            if (isLongClick) {
                bean1.curPos = inputBarBinding.etContent.text.toString().length + text.length + 1
                text = "@$text"
            }
            AitManager.aitMap.put(bean1, memberInfo)
        }
        inputBarBinding.etContent.editableText.insert(inputBarBinding.etContent.selectionStart, text)
    }

    fun refreshEmojiPanel() {
        emojiPanel.init()
    }

    /**
     * The view model is bound before listeners, and initPanelHelper runs before anything that
     * reads panelSwitchHelper.
     */
    fun init() {
        // 绑定 ViewModel
        inputBarBinding.setViewModel(mViewModel)
        initInputBar()
        initPanelHelper()
        refreshEmojiPanel()
        // A game picked with "discuss" in the game panel goes into the input as "#name " and rides
        // along with the next message (attachGameRecommend).
        ClassifyEvent.instance.discussLiveData.observe(chatFragment.viewLifecycleOwner) {
            gameInfo = it
            inputBarBinding.etContent.append("#${it.gameName} ")
            chatFragment.viewLifecycleOwner.lifecycleScope.launch { discussGame(this@ChartInputModel) }
        }
    }

    /**
     * @s the sender of message (a long press on the avatar, or answering a question); a toast
     * shows when the sender is no longer a member.
     */
    suspend fun addAitMember(message: IMMessage) {
        // Suspends until the sender's info is fetched. A missing user, a missing receiverModel or
        // a non-member all lead to the toast. A member is inserted as a long-click mention with
        // the keyboard shown.
        val userInfo = ReceiverUtil.instance.awaitUserInfo(message.fromAccount)
        val memberInfo = userInfo?.let { receiverModel?.getMemberInfo(tid, it) }
        if (memberInfo != null) {
            onAtMemberListener(memberInfo, true, true)
        } else {
            MessageUtil.showMessageRes(R.string.string_error_long_click_ait)
        }
    }

    /**
     * Enables the scroll-to-bottom calls and the member lookups that start out as no-ops.
     */
    fun setReceiverModel(chartReceiverModel: ChartReceiverModel) {
        receiverModel = chartReceiverModel
    }

    /**
     * While the panel is shown, the icon becomes a keyboard, signalling that a tap returns to
     * typing.
     */
    private fun setEmojiMode(show: Boolean) {
        emojiPanelShown = show
        if (show) {
            inputBarBinding.emojiIcon.setImageResource(R.drawable.nim_ic_keyboard)
        } else {
            inputBarBinding.emojiIcon.setImageResource(R.drawable.nim_ic_emoji)
        }
    }

    /**
     * Clears the panel helper's state; needs initPanelHelper to have run.
     */
    fun resumePanelSwitch(immediate: Boolean = true) {
        panelSwitchHelper.resetState()
    }

    fun release() {
        // Removes every scroll listener on the message list, not only the one added here.
        actBinding.messageList.clearOnScrollListeners()
        ViewCompat.setWindowInsetsAnimationCallback(actBinding.root, null)
        removeInputListeners()
    }

    fun removeInputListeners() {
        inputBarBinding.etContent.removeTextChangedListener(textWatcher)
    }

    /**
     * The close type is 2 for replayMessageType 1 and 1 otherwise. Room name and id are passed in
     * that order, then replyState goes back to 0.
     */
    fun reportReplayClick() {
        val replayBean = mViewModel.replayBean.get()
        val msgId = replayBean?.replayMessageId ?: ""
        val replayType = mViewModel.replayBean.get()?.replayMessageType ?: 0
        val typeVal = if (replayType == 1) 2 else 1
        GGSMD.trackImReplyMessageCloseClick(
            NimManager.getInstance().roomName,
            NimManager.getInstance().roomId,
            msgId,
            typeVal,
            replyState
        )
        replyState = 0
    }

    /**
     * Shows sendLabel and galleryDivider and returns false only for a CommunityAttachment with
     * type 1 and a state other than 10. Every other case hides them and returns true. The view
     * changes are posted to Main because clickReplay calls this from IO.
     */
    internal fun controlTopicCiteIconVisibility(type: Int, message: IMMessage): Boolean {
        val attachment = message.attachment
        if (attachment is CommunityAttachment && type == 1 && attachment.state != 10) {
            chatFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                inputBarBinding.sendLabel.visibility = View.VISIBLE
                inputBarBinding.galleryDivider.visibility = View.VISIBLE
            }
            return false
        }
        chatFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            inputBarBinding.sendLabel.visibility = View.GONE
            inputBarBinding.galleryDivider.visibility = View.GONE
        }
        return true
    }

    /**
     * Skips the update if the calling coroutine was cancelled before it reached Main.
     */
    private suspend fun setContentText(content: CharSequence) = withContext(Dispatchers.Main) {
        if (isActive) {
            inputBarBinding.replayContent.text = content
        }
    }

    companion object {}

    private fun onCancelReplayClick(v: View) {
        // The report must run before the bean is replaced, since it reads the message id and type
        // from the current bean.
        reportReplayClick()
        // —— 清空引用回复状态和富文本
        mViewModel.replayBean.set(ReplayBean())
        if (QuestionHelper.getInstance().getMessageType() == 2) {
            InputHelper.deleteQuestionChar(inputBarBinding.etContent)
        }
    }

    private fun onInputTouch(v: View, e: MotionEvent): Boolean {
        // Consuming ACTION_DOWN when real-name verification fails keeps the field from taking
        // focus or opening the keyboard.
        if (e.action == MotionEvent.ACTION_DOWN && !NimManager.getInstance().checkRealNameVerified(chatFragment.requireActivity())) {
            return true
        }
        // On release, emulators get an extra scroll to bottom, and InputHelper checks whether the
        // touch landed on the question prefix. Returning false lets the field handle the touch as
        // usual.
        if (e.action == MotionEvent.ACTION_UP) {
            if (AppSessionHelper.isEmulator(chatFragment.requireContext())) {
                refreshReceiverModel()
            }
            InputHelper.checkClickQuestion(chatFragment.viewLifecycleOwner.lifecycleScope, inputBarBinding.etContent)
        }
        return false
    }

    private fun onHelperClick(v: View) {
        // 未登录拦截
        if (!AppSessionHelper.isUserAuthed()) {
            return
        }
        ChatImagePicker.openImagePicker(chatFragment, sessionType)
    }

    private fun onQuestionHelperClick(v: View) {
        // The click is reported before the auth check, so unauthenticated taps are counted too.
        GGSMD.trackImQuestionClick(tid, appKey)

        if (!AppSessionHelper.isUserAuthed()) {
            return
        }

        // The first tap shows the guide, which also sets up the helper; later taps go straight to
        // setupQuestionHelper.
        val hasShown = MmkvPrefs.getBoolean("has_show_helper_guide", false)
        if (hasShown) {
            setupQuestionHelper()
        } else {
            showHelperGuide()
        }
    }

    /**
     * Runs once per install. The flag is saved first, then the helper mention is set up at once
     * and the tip is posted 400 ms later on the decor view. A keyboard listener hides and removes
     * the tip once the keyboard appears.
     */
    private fun showHelperGuide() {
        val hasShown = MmkvPrefs.getBoolean("has_show_helper_guide", false)
        if (hasShown) return

        MmkvPrefs.putBoolean("has_show_helper_guide", true)
        setupQuestionHelper()

        val rootView = activity.window.decorView.rootView
        rootView.postDelayed({
            val tip = ChatRequestAtTipView(activity)
            val targetView: View = inputBarBinding.root
            tip.attachToTarget(targetView)
            tip.registerCallBack { }
            atTipView = tip
        }, 400L)

        // 键盘展开时隐藏 tip
        SoftKeyBoardListener.attach(activity, object : SoftKeyBoardListener.OnKeyboardChangeListener {
            override fun onKeyboardShown(height: Int) {
                atTipShowing = false
                mViewModel.showAtTip.set(false)
                atTipView?.removeSelf()
            }

            override fun onKeyboardHidden(height: Int) {
            }
        })
    }
}
