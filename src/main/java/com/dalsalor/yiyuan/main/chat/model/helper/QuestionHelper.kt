/*
 * Tracks the unanswered questions of the current team chat and shows them in a header inside the
 * chat room fragment, while also tagging outgoing messages as questions or answers.
 * setQuestionAnswerCount drops questions that already have answers, stores the activity and the
 * rest, then calls inflateQuestionView, which builds the header and opens a dialog listing them on
 * tap. setupInputPrefix puts a colored prefix in the input box; while that span exists,
 * markQuestionMessage writes the question or answer keys into the message's remote extension. The
 * shared singleton holds this state until release or resetSpanState clears it.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import com.dalsalor.yiyuan.custom.CenteredImageSpan
import com.dalsalor.yiyuan.databinding.ViewNimQuestionBinding
import com.dalsalor.yiyuan.dialog.nim.NimQuestionDialog
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import keyboard.KeyboardUtils
import app.util3.ToastUtil
import kotlinx.coroutines.launch

/**
 * 提问答疑
 */
class QuestionHelper {
    // 输入框前缀颜色 Span，非空表示正在提问或解答
    private var colorSpan: ForegroundColorSpan? = null
    // 头部问题提示 view
    private var binding: ViewNimQuestionBinding? = null
    // 提问列表回调
    private var messageListener: ((IMMessage) -> Unit)? = null
    // 未解答的提问列表
    private var questions: ArrayList<IMMessage>? = null
    // 当前 IMMessage
    private var currentMessage: IMMessage? = null
    /**
     * Set only by setQuestionAnswerCount and cleared by release; inflateQuestionView does nothing
     * while it is null.
     */
    private var activity: FragmentActivity? = null
    // 切换消息
    private var switchListener: ((IMMessage) -> Unit)? = null
    // 消息类型（1：提问，2：解答）
    private var messageType: Int = 1

    // 是否开启答疑
    private var enabled: Boolean = false

    /**
     * A lazy singleton, so every chat screen shares one set of fields; both accessors return the
     * same object.
     */
    companion object {
        @get:JvmName("sharedInstance")
        val instance: QuestionHelper by lazy { QuestionHelper() }

        /** Same instance, under the name some callers use */
        @JvmStatic
        fun getInstance(): QuestionHelper = instance
    }


    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * 设置答疑开关
     */
    fun setEnabled(enabled: Boolean) {
        // Checked only in setQuestionAnswerCount, so turning it off stops new headers but leaves
        // one already shown.
        this.enabled = enabled
    }

    /**
     * 是否有前景色
     */
    fun hasColorSpan(): Boolean {
        // True from setupInputPrefix until resetSpanState, which makes it the switch
        // markQuestionMessage reads.
        return colorSpan != null
    }

    fun setSwitchListener(listen: (IMMessage) -> Unit) {
        this.switchListener = listen
    }

    /**
     * The team id also prefixes the stored view status key, so hiding is remembered per team.
     */
    fun getSessionId(): String? {
        return NimManager.getInstance().teamId
    }

    fun setMessageListener(listen: (IMMessage) -> Unit) {
        this.messageListener = listen
    }

    /**
     * Requires setQuestionAnswerCount to have stored both activity and questions first; work runs
     * in the activity's lifecycle scope.
     */
    @SuppressLint("SetTextI18n")
    fun inflateQuestionView() {
        (activity ?: return)
            .apply host@{
                questions ?: return

                lifecycleScope.launch {
                    // A header the user closed stays closed for this team until showQuestionView
                    // writes the shown status again.
                    if (isViewHidden()) return@launch

                    if (questions!!.isEmpty()) return@launch

                    // Clears the first ChatRoomFragment's question container and inflates a fresh
                    // header into it; if that fragment or container is missing, binding becomes
                    // null and nothing below runs.
                    binding = (supportFragmentManager.fragments
                        .firstOrNull { it ->
                            it is ChatRoomFragment
                        }
                        as? ChatRoomFragment)
                        ?.topBinding
                        ?.questionContainer
                        ?.let { container ->
                            container.removeAllViews()

                            ViewNimQuestionBinding.inflate(
                                android.view.LayoutInflater.from(container.context),
                                container,
                                true
                            )
                        }

                    binding?.apply {
                        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                            DimensionUtils.intDpToPxWithContext(1, this@QuestionHelper.activity)

                        // The label is the count followed by the string_num resource, for example
                        // 3 unanswered questions gives "3" plus that text.
                        val count = questions!!.size
                        answerCount =
                            "${count}${getString(R.string.string_num)}"

                        // Closing reports the current count, then stores the hidden status and
                        // detaches the header before showing a toast.
                        ivClose.setOnClickListener {
                            NimManager.getInstance().run {
                                GGSMD.trackUnansweredCloseClick(
                                    roomId,
                                    roomName,
                                    questions!!.size
                                )
                            }
                            hideQuestionView()
                            ToastUtil.show(this@QuestionHelper.activity!!, this@QuestionHelper.activity!!.getString(R.string.string_close_question_view))
                        }

                        root.setOnClickListener {
                            // 800ms 内的重复点击忽略
                            val now = System.currentTimeMillis()
                            // Taps within 800 ms of the last recorded one are ignored unless the
                            // view is Checkable; the time is stored on the view itself.
                            if (now - it.lastClickTime <= 800 && it !is Checkable) return@setOnClickListener

                            it.lastClickTime = now

                            NimManager.getInstance().run {
                                GGSMD.trackUnansweredViewClick(
                                    roomId,
                                    roomName,
                                    questions!!.size
                                )
                            }

                            // The keyboard is hidden before the dialog opens over the chat.
                            KeyboardUtils.hideKeyboard(this@QuestionHelper.activity!!)

                            val questionDialog = NimQuestionDialog(
                                this@QuestionHelper.activity!!,
                                questions!!
                            )

                            // Picking a question hands it to messageListener and closes the
                            // dialog; reporting happens afterwards in a separate coroutine.
                            questionDialog.setClickHandler {
                                messageListener?.invoke(it)

                                questionDialog.dismiss()

                                this@QuestionHelper.activity!!.lifecycleScope.launch {
                                    ReceiverUtil.getInstance()
                                        .run {
                                            val fromAccount = it.fromAccount

                                            // If no user info comes back, no report is sent;
                                            // otherwise the team alias is used, falling back to
                                            // the name.
                                            awaitUserInfo(fromAccount)
                                                ?.apply {
                                                    NimManager.getInstance().run {
                                                        GGSMD.trackUnansweredPositionClick(
                                                            roomId,
                                                            roomName,
                                                            questions!!.size,
                                                            it.uuid,
                                                            fromAccount,
                                                            getTeamAlias(account) ?: name
                                                        )
                                                    }
                                                }
                                        }
                                }
                            }

                            questionDialog.show()
                        }
                    }
                }
            }
    }

    // 切换消息
    fun switchCurrentMessage() {
        // Without a current message this does nothing; otherwise its answer_num goes up by one
        // before switchListener gets it.
        val message = currentMessage ?: return

        incrementAnswerNum(message)
        switchListener?.invoke(message)
    }

    /**
     * 隐藏问答view
     */
    fun hideQuestionView() {
        // Storing "101" is what isViewHidden reads as hidden; with no team id only the view is
        // removed.
        getSessionId()?.apply {
            MmkvPrefs.putStringWithContext(BTApp.getContext(), "${this}_view_status", "101")
        }

        removeBindingView()
    }

    /**
     * 显示问答view
     */
    fun showQuestionView() {
        getSessionId()?.apply {
            // Storing "102" clears the hidden flag so inflateQuestionView will build the header
            // again.
            MmkvPrefs.putStringWithContext(BTApp.getContext(), "${this}_view_status", "102")
        }

        inflateQuestionView()
    }

    /**
     * view 是否隐藏
     */
    fun isViewHidden(): Boolean {
        // A missing key defaults to "102", and a missing team id counts as not hidden.
        return getSessionId()?.let { sessionId ->
            MmkvPrefs.getStringWithContextDefault(
                BTApp.getContext(),
                "${sessionId}_view_status",
                "102"
            ) == "101"
        } ?: false
    }

    /**
     * 重置提问状态
     */
    fun resetSpanState() {
        // Clearing the span makes later sends skip markQuestionMessage's tagging.
        colorSpan = null
        currentMessage = null
    }

    /**
     * 设置解答输入框前缀
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupInputPrefix(etContent: EditText, messageType: Int) {
        // Stored so markQuestionMessage knows whether to write question or answer keys.
        this.messageType = messageType

        etContent.apply {
            // A synthetic ACTION_UP at (0,0) is sent to the box before its text is replaced.
            val now = System.currentTimeMillis()

            // 模拟一次抬起事件
            dispatchTouchEvent(
                MotionEvent.obtain(
                    now,
                    now,
                    MotionEvent.ACTION_UP,
                    0f,
                    0f,
                    0
                )
            )

            // 禁用文本选择功能
            isLongClickable = false

            // Clearing first means the prefix always starts at index 0, matching the span range
            // below.
            setText("")

            val color = ResExpFun
                .getColorById(com.norteria.webgame.R.color.appColor)
            // 创建颜色 Span
            this@QuestionHelper.colorSpan = ForegroundColorSpan(color)
            // 根据消息类型添加前缀
            editableText?.apply {
                // Type 1 gives the question prefix, any other value the answer prefix; both are
                // three characters long.
                val prefix = if (messageType == 1) "提问 " else "解答 "
                append(prefix)
                // 设置前缀文字颜色
                setSpan(
                    this@QuestionHelper.colorSpan,
                    0,
                    prefix.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Three is the prefix length, so the cursor lands right after it.
            setSelection(3)
        }
    }

    /**
     * 标记提问消息
     */
    fun markQuestionMessage(message: IMMessage): IMMessage {
        // 有前缀色表示正在提问
        return message.apply {
            // Returns the same message untouched when no prefix span is active.
            if (!hasColorSpan())
                return@apply

            // A message without a remote extension is left as is; the keys are only added to an
            // existing map.
            remoteExtension?.apply {
                put(
                    "question_message",
                    messageType
                )

                // 提问的时候回答数为 0
                if (messageType == 1) {
                    // A new question starts with answer_num 0, which incrementAnswerNum and
                    // setAnswerNum rely on being an Int.
                    put(
                        "answer_num",
                        0
                    )
                } else {
                    // An answer is linked to its question by that question's uuid; with no current
                    // message the link is left out.
                    currentMessage?.apply {
                        put(
                            "question_message_ID",
                            uuid
                        )
                    }
                }

                // The changed map is assigned back so the message carries it.
                message.remoteExtension = this
            }
        }
    }

    /**
     * 当前消息对象
     */
    fun getCurrentMessage() = currentMessage

    fun isQuestionMessage(message: IMMessage): Boolean {
        // The values are compared with Ints 1 and 2, the same numbers markQuestionMessage writes.
        return message.remoteExtension?.get("question_message") == 1
    }

    fun isAnswerMessage(message: IMMessage): Boolean {
        return message.remoteExtension?.get("question_message") == 2
    }

    @SuppressLint("ResourceType")
    fun decorateQuestionIcon(
        context: Context,
        message: IMMessage,
        spannableString: SpannableString?
    ): SpannableString? {
        // Any message with a question_message value gets an icon: 1 the question icon, anything
        // else the answer icon.
        message.remoteExtension?.get("question_message")?.let { questionMessage ->
            val drawableId = if (questionMessage == 1) {
                R.drawable.ic_question
            } else {
                R.drawable.ic_answer
            }

            ContextCompat.getDrawable(context, drawableId)
                ?.apply {
                    setBounds(
                        0,
                        0,
                        DimensionUtils.intDpToPxWithContext(23, context),
                        DimensionUtils.intDpToPxWithContext(16, context)
                    )

                    // 对齐方式
                    CenteredImageSpan(this).let { centeredImageSpan ->
                        if (message.content.length >= 3) {
                            // The icon covers the first three characters, the length of the
                            // prefix; content shorter than that keeps its text undecorated.
                            spannableString?.setSpan(
                                centeredImageSpan,
                                0,
                                3,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
        }

        // The same SpannableString comes back, changed in place or not at all.
        return spannableString
    }

    fun getMessageType() = messageType

    fun filterQuestions(items: ArrayList<IMMessage>): ArrayList<IMMessage> {
        return arrayListOf<IMMessage>().apply {
            items.forEach {
                if (isQuestionMessage(it)) {
                    // Inserting at index 0 reverses the order, so the last question in items comes
                    // first.
                    add(0, it)
                }
            }
        }
    }

    fun setQuestionAnswerCount(
        activity: FragmentActivity,
        questions: ArrayList<IMMessage>,
        answerCount: List<AnswerCountBean>
    ) {
        // Questions with a nonzero answer count get it written into answer_num; only those with
        // zero go into the new unanswered list.
        ArrayList<IMMessage>()
            .apply {
                questions.forEach {
                    val messageId = it.uuid

                    val count = getAnswerCount(messageId, answerCount)

                    if (count != 0) {
                        setAnswerNum(it, count)
                    } else {
                        add(it)
                    }
                }

                activity.lifecycleScope.launch {
                    // An empty list or a disabled switch leaves the stored activity and questions
                    // as they were.
                    if (isNotEmpty() && enabled) {
                        this@QuestionHelper.activity = activity
                        this@QuestionHelper.questions = this@apply

                        inflateQuestionView()
                    }
                }
            }
    }

    fun getAnswerCount(uuid: String, answerList: List<AnswerCountBean>): Int {
        // Uses the first entry whose messageId matches; no match gives 0, which counts as
        // unanswered.
        return answerList.firstOrNull {
            it.messageId == uuid
        }?.answerCount ?: 0
    }

    fun setCurrentMessage(message: IMMessage) {
        this.currentMessage = message
    }

    /**
     * 清除资源
     */
    fun release() {
        // The header goes first, while binding still refers to it; then every held reference and
        // listener is dropped.
        removeBindingView()
        activity = null
        questions = null
        switchListener = null
        messageListener = null
    }

    /**
     * 移除 binding view
     */
    fun removeBindingView() {
        // Detaches the header from the container it was inflated into.
        binding?.apply {
            (root.parent as ViewGroup).removeView(root)
        }

        binding = null
    }

    fun incrementAnswerNum(message: IMMessage?) {
        message?.run {
            remoteExtension?.run {
                val answerNum = get("answer_num")

                // Only an Int value is increased, for example 2 becomes 3; a missing or
                // other-typed value stays as it is.
                if (answerNum is Int) {
                    put(
                        "answer_num",
                        (answerNum + 1)
                    )
                }

                // The map is set back on the message even when nothing changed.
                remoteExtension = this
            }
        }
    }

    fun setAnswerNum(message: IMMessage?, count: Int) {
        message?.run {
            remoteExtension?.run {
                val answerNum = get("answer_num")

                // Like incrementAnswerNum, the count is written only when answer_num already holds
                // an Int.
                if (answerNum is Int) {
                    put(
                        "answer_num",
                        count
                    )
                }

                remoteExtension = this
            }
        }
    }

    fun findQuestionMessage(message: IMMessage): IMMessage? {
        return message.remoteExtension?.run {
            val messageId = get("question_message_ID")
            // An answer message carries the question's uuid under question_message_ID; anything
            // else yields null.
            if (messageId !is String)
                return@run null

            // Looks the question up by that uuid within the answer's own session type.
            NimManager.getInstance().queryMessageByUuid(
                message.sessionType.value,
                messageId
            )
        }
    }
}
