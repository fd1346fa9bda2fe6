/*
 * Renders a rich-text chat message: the attachment's HTML is parsed into styled text, each URL
 * span is swapped for a clickable span that routes the link with room tracking data, and the
 * attached image is shown alongside it. Tapping the image either follows its jump link through
 * LinkMsgHelper and reports the click, or opens the full-size viewer; an image-click event is
 * tracked in both cases. When the jump link has a link type, an exposure area keyed by holder
 * class and adapter position is registered after binding. Track data is rebuilt from the
 * NimManager room on every click and report.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.attachment.RichTextAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.ItemCustomRichTextMsgBinding
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.chat.helper.LinkMsgHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.DownloadTrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.util3.DeepLinkRouter

class RichTextHolder<V: ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {
    val sampleHtml = "<p><span style=\"font-size:28px\">28号字体</span><span style=\"font-size:48px\">48号字体</span><span style=\"color:#07a9fe\">字体蓝色</span><a href=\"https://promo.example/activity/LimitActivities/saveMoney\t\" target=\"\">倚天省钱卡活动</a><strong>字体加粗</strong>\uD83D\uDE0D\uD83D\uDE0B\uD83D\uDE00看下表情\uD83D\uDE02\uD83D\uDE02<strong><span style=\"font-size:30px\"><span style=\"color:#d35400\">富</span></span><span style=\"font-size:28px\"><span style=\"color:#8e44ad\">文</span></span></strong><span style=\"color:#c0392b\"><span style=\"font-size:24px\">本</span></span><span style=\"font-size:40px\">大</span><span style=\"font-size:12px\">小</span><span style=\"color:#fdda00\">颜色</span><strong>加粗</strong></p>"
    /**
     * Inflated once, when the holder is built, and attached into extraContainer; each bind then
     * only swaps the content and image on this binding.
     */
    private val richBinding = ItemCustomRichTextMsgBinding.inflate(LayoutInflater.from(messageBinding.root.context), extraContainer, true)

    override fun onBindContent(message: IMMessage, context: Context) {
        val container = extraContainer ?: return
        val attachment = (message.attachment ?: return) as? RichTextAttachment ?: return
        // Let the container's parent fill the full width
        (container.parent as? ViewGroup)?.let { parent ->
            parent.layoutParams = parent.layoutParams.apply {
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
                width = -1
            }
        }
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans
        // added below.
        richBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        val coloredContent: Spanned = try {
            Html.fromHtml(attachment.content)
        } catch (e: Exception) {
            e.printStackTrace()
            android.text.Html.fromHtml(attachment.content)
        }
        SpannableStringBuilder(coloredContent).apply {
            // Replace plain URL spans so link clicks are routed with tracking data
            getSpans(0, length, URLSpan::class.java).forEach { urlSpan ->
                val spanStart = getSpanStart(urlSpan)
                val spanEnd = getSpanEnd(urlSpan)
                val spanFlag = getSpanFlags(urlSpan)
                removeSpan(urlSpan)

                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Built on each tap, so the room name and id are those current at click
                        // time.
                        val trackData = buildTrackData()
                        DeepLinkRouter.routeUrl(urlSpan.url, trackData, null)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Only the default ClickableSpan drawing applies, which colors the text
                        // with the link color and underlines it.
                        super.updateDrawState(ds)
                    }
                }.apply {
                    setSpan(this, spanStart, spanEnd, spanFlag)
                }
            }
            richBinding.content = this
        }

        richBinding.imageUrl = attachment.img
        richBinding.ivImage.setOnClickListener {
            // When handleLink returns true for img_jump, the tap counts as a link click and is
            // tracked with the value 2 and the jump URL; otherwise it is tracked with the value 1
            // and the image URL.
            if (LinkMsgHelper.handleLink(attachment.img_jump)) {
                attachment.clickLink = attachment.img_jump
                ImMessageLinkReporter.reportClickCount(message)
                NimManager.getInstance().let {
                    GGSMD.trackViewImageClick(
                        it.teamId,
                        it.roomName,
                        2,
                        attachment.img_jump,
                        attachment.from_type
                    )
                }
            } else {
                NimManager.getInstance().let {
                    GGSMD.trackViewImageClick(
                        it.teamId,
                        it.roomName,
                        1,
                        attachment.img,
                        attachment.from_type
                    )
                }
                // The big-image viewer opens only when img is non-null, on whatever activity
                // AppUtils reports as current.
                attachment.img?.let {
                    val activity = AppUtils.getCurrentActivity()
                    NimViewBigImageActivity.startWithUrl(activity, it)
                }
            }
        }
        // No exposure is registered when getLinkType yields null for img_jump.
        val linkType = LinkMsgHelper.getLinkType(attachment.img_jump) ?: return
        // post defers the report to a queued runnable that runs after this bind returns.
        binding.root.post { reportExposure(linkType) }
    }

    private fun buildTrackData(): TrackData {
        return TrackData.create()
            .withDefaults()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }

    private fun reportExposure(linkType: Int) {
        val trackData = buildTrackData()
        // For example, a holder at adapter position 3 gets the area "RichTextHolder3".
        val area = RichTextHolder::class.java.simpleName + bindingAdapterPosition
        DownloadTrackHelper.setViewTrackExposureArea(
            binding.root,
            trackData,
            area,
            linkType,
            null,
            null
        )
    }


}
