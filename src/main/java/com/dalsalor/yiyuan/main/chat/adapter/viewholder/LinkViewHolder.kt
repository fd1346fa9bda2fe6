/*
 * Shows a link-card message through the bindAttachContent hook of BaseAttachViewHolder. On first
 * use, the card layout is inflated lazily into extraContainer. Each bind fills the title, the
 * description and the Glide-loaded image from the LinkAttachment. A tap on the card reports the
 * click, then opens WebActivity with the attachment link and the current room's track data, with
 * no debounce.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.NimLinkItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

class LinkViewHolder<V : ViewBinding>(messageBinding: V) : BaseAttachViewHolder<V>(messageBinding) {
    private val contentBinding by lazy {
        NimLinkItemBinding.inflate(LayoutInflater.from(messageBinding.root.context), extraContainer, true)
    }

    override fun bindAttachContent(message: IMMessage) {
        // Messages whose attachment is not a LinkAttachment keep whatever content the holder
        // showed before.
        if (message.attachment !is LinkAttachment) return
        val attachment = message.attachment as LinkAttachment

        contentBinding.titleText.text = attachment.title
        contentBinding.descText.text = attachment.desc
        // into(ImageView) cancels any earlier Glide request on the same view, so a recycled card
        // does not show the previous message's image.
        Glide.with(contentBinding.image)
            .load(attachment.img)
            .placeholder(R.drawable.ic_loading_placeholder)
            .into(contentBinding.image)

        // The listener is replaced on each bind, so it always captures the current message and
        // attachment.
        contentBinding.root.setOnClickListener {
            ImMessageLinkReporter.reportClickCount(message)
            val trackData = buildTrackData()
            WebActivity.jump(contentBinding.root.context, attachment.link, trackData)
        }
    }

    private fun buildTrackData(): TrackData {
        return TrackData.create()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }
}
