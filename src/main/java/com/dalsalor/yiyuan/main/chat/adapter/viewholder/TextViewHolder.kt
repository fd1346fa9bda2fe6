/*
 * Shows a chat text message inside the base holder's extra container and wires in reply display,
 * the answer count and a create-post action. onPrepareMessage and sendReplay both hand a
 * ReplayBean to MessageRepeatOpt.bindReplay. onPrepareMessage parses that bean from a
 * "replay_message" JSON string, while sendReplay takes it ready-made. onBindContent builds the
 * text in a fixed order: mention highlighting, then emoji replacement, then game decoration, then
 * the question icon. After that it applies the repeat tag and bubble style. Clicking the avatar
 * opens a confirm dialog, and confirming it calls the listener that messageScrollToBottom stored.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import callback.AffirmCallback
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.databinding.NimTextItemBinding
import com.dalsalor.yiyuan.dialog.AffirmCreatePostDialog
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.msg.MessageRepeatOpt
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import im.recommend.GameMessageHelper

class TextViewHolder<V : ViewBinding> constructor(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    /**
     * Stays null until messageScrollToBottom stores a listener. Until then, confirming the dialog
     * only hides the user info.
     */
    private var listener: MessageAdapter.OnReplyListener? = null
    /**
     * Lazy, so inflation happens on first access. It is null when extraContainer is null, so every
     * use goes through safe calls.
     */
    val contentBinding by lazy {
        extraContainer?.let {
            NimTextItemBinding.inflate(LayoutInflater.from(it.context), it)
        }
    }

    fun messageScrollToBottom(listener: MessageAdapter.OnReplyListener) {
        this.listener = listener
    }

    fun onRecycle() {
    }

    override fun onPrepareMessage(message: IMMessage, context: Context) {
        // The local extension wins only when it holds a non-null "replay_message". If the local
        // map lacks the key but the remote map has it, the remote one is used.
        val extensionMap: Map<String, Any>? =
            if (message.localExtension == null || message.localExtension["replay_message"] == null) {
                message.remoteExtension
            } else {
                message.localExtension
            }
        if (extensionMap != null && extensionMap["replay_message"] != null) {
            val json = extensionMap["replay_message"] as String
            val replayBean = GsonUtils.fromJson(json, ReplayBean::class.java)
            // If parsing yields null, nothing is bound and the bubble selection is left as it was.
            replayBean?.let {
                MessageRepeatOpt.instance.bindReplay(context, it, this)
            }
        } else {
            // A message with no reply data in either map gets its bubble deselected.
            setBubbleSelected(false)
        }
    }

    fun sendReplay(replayBean: ReplayBean) {
        // With no context parameter, the root view's context is used.
        MessageRepeatOpt.instance
            .bindReplay(context = binding.root.context, replayBean, this)
    }

    fun hideUserInfo() {
        // Only the right-side user-info layout has the flag, so other bindings are left unchanged.
        if (binding is NimItemUserinfoRightBinding) {
            (binding as NimItemUserinfoRightBinding).setWhileFlagValue(false)
        }
    }

    override fun onPrepareContext(message: IMMessage, context: Context) {
        val answerNum = message.remoteExtension?.get("answer_num")
        if (answerNum == null) {
            setReplyVisible(false)
        } else {
            // Only an Int above zero shows the reply area. For example, 3 shows it and formats the
            // string with 3. Null, zero, negatives and any non-Int value hide it.
            if (answerNum is Int && answerNum.toInt() > 0) {
                setReplyVisible(true)
                // The nickname view is reused to show the formatted answer count.
                nicknameView?.text =
                    context.getString(R.string.string_answer_num, answerNum)
            } else {
                setReplyVisible(false)
            }
        }
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        contentBinding?.root?.let { root ->
            contentBinding?.contentText?.run {
                // If the content is null, the text is left untouched, but the repeat tag, bubble
                // style and avatar click below are still applied.
                if (message.content != null) {
                    val originalText =
                        AitManager.highlightMentions(message.content, message)
                    var text =
                        EmojiReplaceUtil.replaceEmojiTags(
                            this,
                            originalText,
                            scale = 0.42f
                        )
                    val karacters =
                        GameMessageHelper.decorateContent(message, text)
                    // A null result from decorateContent keeps the emoji-processed text.
                    text = karacters ?: text
                    this.text = QuestionHelper.getInstance()
                        .decorateQuestionIcon(context, message, text)
                }

                MessageRepeatOpt.instance.setRepeatTag(message, root)
                contentContainer?.let {
                    MessageRepeatOpt.instance
                        .applyBubbleStyle(message, context, it, this, this@TextViewHolder)
                }
                // The listener is set again on every bind so it captures the message now shown.
                avatarView?.setOnClickListener {
                    onCreatePostClick(context, message, this@TextViewHolder, it)
                }
            }
        }
    }

    /**
     * Being nested, it can read the holder's private listener. Cancel does nothing.
     */
    private class ReplayDialogCallback(val holder: TextViewHolder<*>) : AffirmCallback {
        override fun onCancel() {
        }

        override fun onConfirm() {
            // The user-info flag is hidden before the scroll is asked for.
            holder.hideUserInfo()
            holder.listener?.scrollToBottom()
        }
    }

    companion object {
        private fun onCreatePostClick(
            context: Context,
            attachbar: IMMessage,
            v: TextViewHolder<*>,
            view: View
        ) {
            VdsAgent.lambdaOnClick(view)
            // The dialog gets the message and a callback that holds this holder.
            val dialog: Dialog = AffirmCreatePostDialog(context, attachbar, ReplayDialogCallback(v))
            dialog.show()
            VdsAgent.showDialog(dialog)
            // The click is reported with the current room id, the room name and the message uuid.
            val instance: NimManager = NimManager.getInstance()
            GGSMD.reportImChangePostClick(
                instance.roomId,
                instance.roomName,
                attachbar.uuid
            )
        }
    }
}
