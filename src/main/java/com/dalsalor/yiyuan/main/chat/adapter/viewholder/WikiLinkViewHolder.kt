/*
 * Shows a chat message carrying a WikiAttachment as a card with a fixed title, a prefix with a
 * fallback, a suffix, a subtitle, a name, an optional image and a badge. Binding also widens the
 * parent of the extra container to full width and restyles the nickname background. A tap on the
 * container goes to the companion's onLinkClick. It reports the click, opens attachment.link in a
 * WebDialog with TrackData from buildTrackData, and then calls reportShare with the attachment's
 * id and title, logging any exception it throws.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.WikiBaseLogic
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.collect.wiki.WikiSharePostBean
import com.dalsalor.yiyuan.binding.ImageBindingAdapter
import com.dalsalor.yiyuan.databinding.ItemCustomNimCommonBinding
import com.dalsalor.yiyuan.dialog.WebDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.CollectBuriedPointManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

class WikiLinkViewHolder<V : ViewBinding> (
    messageBinding: V
) : MessageBaseViewHolder<V>(messageBinding) {
    /**
     * Inflated into extraContainer once, when the holder is constructed.
     */
    private val customBinding: ItemCustomNimCommonBinding =
        ItemCustomNimCommonBinding.inflate(LayoutInflater.from(messageBinding.root.context), extraContainer, true)

    override fun onBindContent(message: IMMessage, context: Context) {
        // Binding stops early if there is no extra container or the attachment is not a
        // WikiAttachment, so the card keeps its previous content.
        val viewRoot = extraContainer ?: return
        val attachment = message.attachment as? WikiAttachment ?: return

        nicknameView?.background = ResExpFun.getDrawableById(R.drawable.shape_conners_white_10)

        // Sets the width of the container's parent to MATCH_PARENT, then assigns the same params
        // back, because setLayoutParams requests a new layout and the changed width takes effect.
        viewRoot.parent.let {
            if (it is ViewGroup) {
                it.layoutParams?.let { params ->
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                it.layoutParams = it.layoutParams
            }
        }

        customBinding.apply {
            title = "攻略站"
            // If groupPrefix is empty, the fixed fallback text is used in its place.
            groupPrefix = if (StringUtils.isNotEmpty(attachment.groupPrefix)) {
                attachment.groupPrefix
            } else {
                "资讯"
            }
            // The binding shows the group suffix (tvSuffix) from avatarUrl.
            avatarUrl = attachment.groupSuffix
            subtitle = attachment.title
            nimName = attachment.nimName
            // The image frame (viewDivider) is shown from showDivider.
            showDivider = !attachment.img.isNullOrEmpty()
            // A null image url is passed as an empty string, and the placeholder argument is null.
            ImageBindingAdapter.setImageUrlWithPlaceholder(
                image,
                attachment.img ?: "",
                null
            )
            // The badge (ivImage, shown from showImage) shows only when contentType equals the
            // string "1".
            showImage = attachment.contentType == "1"
        }
        // The listener captures this bind's message and attachment, and rebinding replaces it.
        viewRoot.setOnClickListener { onLinkClick(message, attachment, this, context) }
    }

    /**
     * Builds tracking data from NimManager's current room name and id at the moment of the click,
     * not at bind time.
     */
    fun buildTrackData(): TrackData {
        return TrackData.create().withDefaults().withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }

    /**
     * The id and title become the last two fields of the share bean, and the first four fields
     * come from NimManager's wikiPostData.
     */
    private fun reportShare(id: String, title: String) {
        val data = NimManager.getInstance().wikiPostData
        CollectBuriedPointManager.collectBuriedPoint(
            WikiSharePostBean(
                data.gameId,
                data.gameName,
                data.groupId,
                data.gameName,
                id,
                title
            ),
            ""
        )
    }

    companion object {
        /**
         * Lives in the companion, so it reaches the holder's members only through the holder
         * passed in.
         */
        private fun onLinkClick(
            message: IMMessage,
            attachment: WikiAttachment,
            holder: WikiLinkViewHolder<*>,
            context: Context
        ) {
            // Unlike the list rows, this reports the message with no shareContent.
            ImMessageLinkReporter.reportClickCount(message)
            GGSMD.trackGroupContentCardClick(
                NimManager.getInstance().wikiPostData.groupId,
                NimManager.getInstance().wikiPostData.groupName,
                attachment.id,
                attachment.title
            )
            val data = holder.buildTrackData()
            WebDialog.show(
                context as Activity,
                attachment.link,
                WikiBaseLogic.detailPageType,
                "{'contentcard_id':'" + attachment.id + "','contentcard_name':'" + attachment.title + "'}",
                data
            )
            // A null id sends an empty id, and a null title sends an empty title only when the id
            // is also null. With a non-null id and a null title, title!! throws, the catch below
            // logs it, and no share is recorded.
            try {
                if (attachment.id == null) {
                    if (attachment.title == null) {
                        holder.reportShare("", "")
                    } else {
                        holder.reportShare("", attachment.title!!)
                    }
                } else {
                    holder.reportShare(attachment.id!!, attachment.title!!)
                }
            } catch (e: Exception) {
                AppLogUtil.logError("WikiLinkViewHolder", e.toString())
            }
        }
    }
}
