/*
 * Shows a link message built from a LinkMsgAttachment: a title, an optional image card, and link
 * text drawn underlined in a fixed color. A tap on the text records link_href as the clicked link,
 * reports the click and hands link_href to LinkMsgHelper. A tap on the image first tries img_jump
 * through LinkMsgHelper and falls back to opening img in the large-image viewer. After binding, an
 * exposure is posted only when LinkMsgHelper resolves a link type for link_href. The content
 * layout is inflated once, when the holder is constructed.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.attachment.LinkMsgAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.binding.ImageBindingAdapter
import com.dalsalor.yiyuan.databinding.ItemCustomNimLinkMsgBinding
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.chat.helper.LinkMsgHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.ScreenInfoHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.CommunityPermissionUtil
import com.netease.nimlib.sdk.msg.model.IMMessage

class LinkMsgHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding){

    // <div>123123</div><div>行高1</div>
    private val htmlContent = "<div>123123</div><div>行高1</div>"
    val contentBinding = ItemCustomNimLinkMsgBinding.inflate(LayoutInflater.from(messageBinding.root.context), extraContainer, true)

    override fun onBindContent(message: IMMessage, context: Context) {
        val container = extraContainer ?: return
        val attachment = (message.attachment as? LinkMsgAttachment) ?: return
        val parent = container.parent as? ViewGroup
        // Widens the container's parent to MATCH_PARENT so the card spans the row. Assigning
        // layoutParams back through the setter makes the view lay out again, and the change stays
        // in place when the holder is recycled.
        if (parent != null) {
            parent.layoutParams = parent.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        contentBinding.title = attachment.content
        // The image card is shown only when img is neither null nor empty.
        contentBinding.setShowCard(!attachment.img.isNullOrEmpty())
        ImageBindingAdapter.setImageUrlWithPlaceholder(contentBinding.ivImage, attachment.img ?: "", null)

        // Turns the two-character sequence backslash-n into a real line break, so link text "a\nb"
        // stored with a literal backslash shows as two lines.
        var linkContent = attachment.link
            ?.replace("\\n", "\n", false)
        // A null link becomes an empty string, and both spans run from 0 to length so they always
        // cover the whole text.
        val span = SpannableString(linkContent ?: "").apply {
            setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor("#FFFF9D00")), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        contentBinding.content = span
        contentBinding.tvContent.setOnClickListener {
            // The tapped target is stored on the attachment before the report call receives the
            // message that holds it. The result of handleLink is ignored here, unlike the image
            // tap below.
            attachment.clickLink = attachment.link_href
            ImMessageLinkReporter.reportClickCount(message)
            LinkMsgHelper.handleLink(attachment.link_href)
        }
        contentBinding.ivImage.setOnClickListener {
            // When handleLink returns true, clickLink is set, the click is reported and tracking
            // receives 2 with img_jump. Otherwise tracking receives 1 with img, nothing is
            // reported, clickLink is left unchanged, and the viewer opens only if img is non-null.
            if (LinkMsgHelper.handleLink(attachment.img_jump)) {
                attachment.clickLink = attachment.img_jump
                ImMessageLinkReporter.reportClickCount(message)
                val instance = NimManager.getInstance()
                GGSMD.trackViewImageClick(
                    instance.teamId, instance.roomName,
                    2, attachment.img_jump, attachment.from_type)
            } else {
                val instance = NimManager.getInstance()
                GGSMD.trackViewImageClick(
                    instance.teamId, instance.roomName,
                    1, attachment.img, attachment.from_type)
                val img = attachment.img
                if (img != null) {
                    NimViewBigImageActivity.startWithUrl(CommunityPermissionUtil.getTopActivity(), img)
                }
            }
        }

        val linkType = LinkMsgHelper.getLinkType(attachment.link_href)
        // No exposure is sent when getLinkType returns null. post defers the report until after
        // the view has been laid out, so ScreenInfoHelper sees the bound root at its final size.
        linkType?.toInt()?.let {
            binding.root.post {
                val trackData = buildTrackData()
                ScreenInfoHelper.reportExposure(binding.root, trackData, null, it, null, null)
            }
        }
    }
    /**
     * Tags the exposure with the current room's name and id, read from NimManager when the
     * exposure is sent.
     */
    private fun buildTrackData(): TrackData {
        return TrackData.create()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }
}
