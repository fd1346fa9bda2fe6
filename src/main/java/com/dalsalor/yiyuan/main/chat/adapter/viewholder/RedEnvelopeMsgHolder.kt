/*
 * Renders a system line saying who claimed a red envelope, with a link to the envelope's details.
 * bind hides the row first and only reveals it when the message carries a RedEnvelopeMsgAttachment
 * with a non-empty session id, hbId and pollingId. The wording is picked by comparing the receiver
 * and sender accounts with the current account. A RedEnvelopeLinkSpan is then laid over the end of
 * the text. Tapping the span opens RedEnvelopeDetailsActivity and reports the click through GGSMD,
 * both keyed by NimManager's team id or, when that is null, the message's session id.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.databinding.RedEnvelopeMsgItemBinding
import com.dalsalor.yiyuan.main.chat.activity.RedEnvelopeDetailsActivity
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

class RedEnvelopeMsgHolder(msgItemBinding: RedEnvelopeMsgItemBinding) : BaseViewHolder(msgItemBinding) {
    override val binding: RedEnvelopeMsgItemBinding = msgItemBinding
    fun bind(message: IMMessage, activity: ComponentActivity) {


                // Hiding first means a recycled row with an invalid attachment shows nothing from
                // its earlier bind.
                binding.root.visibility = View.GONE
                val attachment = message.attachment as? RedEnvelopeMsgAttachment
                // These non-empty checks are what make the !! on hbId and pollingId in
                // RedEnvelopeLinkSpan.onClick hold for every span created here.
                if (attachment != null && message.sessionId.isNotEmpty() && attachment.hbId.isNullOrEmpty() != true && attachment.pollingId.isNullOrEmpty() != true) {


                    binding.setHighlighted(ReceiverUtil.instance.shouldShowTime(message))
                    binding.tipView.text = ReceiverUtil.instance.formatMessageTime(message.time)
                    binding.root.visibility = View.VISIBLE

                    // Branches are checked in order. If the current user is the receiver, the
                    // first branch wins even when they were also the sender. With receiver A,
                    // sender B and current account B, the text is "A领取了你的红包" (A claimed your red
                    // envelope).
                    val tips = when {
                        attachment.receiverAccount == ReceiverUtil.instance.currentAccount -> {
                            if (attachment.receiverAccount == attachment.senderAccount) {
                                SpannableStringBuilder("你领取了自己发的红包")
                            } else {
                                SpannableStringBuilder("你领取了" + attachment.senderName + "的红包")
                            }
                        }
                        attachment.senderAccount == ReceiverUtil.instance.currentAccount -> {
                            SpannableStringBuilder(attachment.receiverName + "领取了你的红包")
                        }
                        else -> {
                            SpannableStringBuilder(attachment.receiverName + "领取了" + attachment.senderName + "的红包")
                        }
                    }

                    // the trailing two characters ("红包") open the red envelope details
                    tips.setSpan(
                        RedEnvelopeLinkSpan(activity, message,attachment),
                        tips.length - 2,
                        tips.length,
                        0
                    )
                    // The ClickableSpan only receives taps with LinkMovementMethod set, and
                    // BufferType.SPANNABLE keeps the span on the text.
                    binding.messageView.movementMethod = LinkMovementMethod.getInstance()
                    binding.messageView.setText(tips, TextView.BufferType.SPANNABLE)
                }

            }



    /**
     * Each span keeps its own activity, message and attachment, so a tap acts on the envelope it
     * was created for.
     */
    class RedEnvelopeLinkSpan(
        private val activity: ComponentActivity,
        private val message: IMMessage,
        private val attachment: RedEnvelopeMsgAttachment
    ) : ClickableSpan() {
        override fun onClick(widget: View) {

            val teamId = NimManager.getInstance().teamId ?: message.sessionId

            RedEnvelopeDetailsActivity.start(activity, teamId, attachment.hbId!!, attachment.pollingId!!)

            GGSMD.reportRedEnvelopeMessageClick(
               NimManager.getInstance().teamId ?: message.sessionId,
               NimManager.getInstance().roomName,
               attachment.hbId,
              attachment.pollingId
            )
        }

        /**
         * Calling super first applies the default link paint; the underline is then removed and
         * the colour replaced with the color_ff6b6b resource.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ResExpFun.getColorById(R.color.color_ff6b6b)
        }
    }
}
