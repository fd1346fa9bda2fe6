/*
 * Shows a chat message whose attachment is a WikiIndividualAttachment as a titled list of wiki
 * links inside the base holder's extra container. Each bind creates a fresh nested Adapter from
 * the attachment's dataList and id and keeps the message for reporting. Each row shows an icon and
 * underlined, colored text. Tapping a row that has a url reports the click through several
 * reporters, using NimManager's shared wikiPostData and room fields, then opens the url in a
 * WebDialog.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.WikiBaseLogic
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostBean
import com.dalsalor.yiyuan.bean.wiki.WikiItemBean
import com.dalsalor.yiyuan.databinding.ItemCustomWikiIndividualBinding
import com.dalsalor.yiyuan.databinding.ItemWikiIndividualLinkBinding
import com.dalsalor.yiyuan.dialog.WebDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.CollectBuriedPointManager
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage

class WikiIndividualViewHolder<V: ViewBinding>(
    messageBinding: V,
) : MessageBaseViewHolder<V>(messageBinding) {
    /**
     * Inflated once per holder and attached straight into extraContainer, so later binds only
     * change its fields.
     */
    private val customBinding: ItemCustomWikiIndividualBinding =
        ItemCustomWikiIndividualBinding.inflate(LayoutInflater.from(messageBinding.root.context), extraContainer, true)


    /**
     * If the attachment is another type or wikiData is null, nothing is reassigned and the title
     * and list from the previous bind stay visible.
     */
    override fun onBindContent(message: IMMessage, context: Context) {
        (message.attachment as? WikiIndividualAttachment)?.wikiData?.let { attachment ->
            customBinding.titleText = attachment.title
            // A new adapter on every bind means a recycled holder never shows rows from an earlier
            // message; the attachment id becomes popId for the popup click report.
            customBinding.rvList.adapter = Adapter(attachment.dataList, attachment.id, message)
        }
    }

    /**
     * Declared inner so that it can take part in the outer holder's type,
     * WikiIndividualViewHolder<V>.Adapter, which onItemClick expects.
     */
    inner class Adapter(
        val items: List<WikiItemBean>,
        val popId: Int,
        val message: IMMessage
    ) : RecyclerView.Adapter<Adapter.VH>() {
        inner class VH(val binding: ItemWikiIndividualLinkBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(ItemWikiIndividualLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.binding.apply {
                icon = item.icon
                // Both spans cover the whole text, from 0 to length, so the entire row content is
                // underlined and tinted.
                text = SpannableStringBuilder(item.content).apply {
                    setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(
                        ForegroundColorSpan(
                            ResourcesCompat.getColor(
                                root.resources,
                                com.mobile.auth.R.color.colorPrimary,
                                null
                            )
                        ), 0, length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Only the last row has no divider; with 3 items, positions 0 and 1 get one and
                // position 2 does not.
                showDivider = position < itemCount - 1
                // The listener is set again on every bind so that a recycled row always acts on
                // its current item.
                link.setOnClickListener {
                    onItemClick(item, this@Adapter, holder)
                }
            }
        }

        /**
         * Called with this@Adapter, so message and popId come from the adapter that owns the
         * tapped row.
         */
        private fun onItemClick(
            item: WikiItemBean,
            adapter: WikiIndividualViewHolder<V>.Adapter,
            holder: VH
        ) {
            // A row without a url does nothing at all: no report, no tracking and no dialog.
            val url = item.url ?: return
            // Passes the item id as shareContent so that the click report names the tapped row,
            // not only the message.
            ImMessageLinkReporter.reportClickCount(adapter.message, shareContent = item.id.toString())
            GGSMD.trackGroupBaikeClick(
                NimManager.getInstance().wikiPostData.groupId,
                NimManager.getInstance().wikiPostData.groupName,
                NimManager.getInstance().wikiPostData.gameId,
                NimManager.getInstance().wikiPostData.gameName
            )

            // The hosting context is cast to Activity for the dialog, and the extra string carries
            // the item id and content as the card's id and name.
            WebDialog.show(
                holder.itemView.context as Activity,
                url,
                WikiBaseLogic.detailPageType,
                "{'contentcard_id':'" + item.id + "','contentcard_name':'" + item.content + "'}",
                TrackData.create().withDefaults().withName(NimManager.getInstance().roomName)
                    .withId(NimManager.getInstance().roomId)
            )
            // Reads wikiPostData again at this point instead of reusing the reads made above.
            val data = NimManager.getInstance().wikiPostData
            CollectBuriedPointManager.collectBuriedPoint(
                WikiPostBean(
                    data.gameId,
                    data.gameName,
                    data.groupId,
                    data.groupName,
                    2
                )
            )

            // Reported last, pairing the popup id from the attachment with the id of the tapped
            // item.
            NimManager.getInstance().reportWikiPopupClick(adapter.popId, item.id)
        }
    }
}
