/*
 * Binds one collected wiki entry row: a bold title, an optional horizontal tag list built from the
 * bean's tagName, a divider that depends on isMore, and a click handler. A click opens
 * WikiWebActivity at the entry's site URL and then sends a tracking event tagged with the host
 * activity's self string.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.WikiBaseLogic
import com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiCollectLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalWikiCollectTagAdapter
import com.dalsalor.yiyuan.main.web.WikiWebActivity
import com.dalsalor.yiyuan.utils.DimensionUtils

class PersonalWikiCollectViewHolder(val binding: ItemPersonalWikiCollectLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The tag adapter and layout manager are replaced on every bind, so a recycled holder shows
     * the current entry's tags.
     */
    fun bind(dataBean: PersonalWikiCollectBean, isMore: Boolean) {
        binding.bean = dataBean
        binding.titleText.paint.isFakeBoldText = true
        // An empty tagName hides the tag list, and no adapter is set for it.
        if (dataBean.tagName.isNotEmpty()) {
            binding.tagList.isVisible = true
            val adapter = PersonalWikiCollectTagAdapter(dataBean.tagName)
            binding.tagList.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.tagList.adapter = adapter
            // A recycled holder already has its decoration; adding another would widen the spacing.
            if (binding.tagList.itemDecorationCount == 0) {
                // The 16 dp is converted to pixels and passed as MarginDecoration's third
                // argument.
                binding.tagList.addItemDecoration(
                    MarginDecoration(
                        0,
                        0,
                        DimensionUtils.dpToPx(binding.root.context, 16),
                        0,
                    ),
                )
            }
        } else {
            binding.tagList.isVisible = false
        }
        // the divider is hidden when isMore is true
        binding.dividerView.isVisible = !isMore
        binding.rootLayout.setOnClickListener {
            WikiWebActivity.jump(
                binding.root.context,
                false,
                dataBean.siteUrl,
                WikiBaseLogic.defaultTab,
                "{'contentcard_id':'${dataBean.id}','contentcard_name':'${dataBean.title}'}",
                buildTrackData(),
            )
            // Tracking runs after the jump starts. The entry id is passed twice, and the first
            // argument is left empty.
            GGSMD.trackProfileCollectEnterCardClick(
                "",
                dataBean.id.toString(),
                dataBean.id.toString(),
                dataBean.siteUrl,
                getSelfString()
            )
        }
    }

    /**
     * Returns "" unless the host is a PersonalCenterActivity whose selfString() is not null.
     */
    private fun getSelfString(): String {
        var s = ""
        (binding.root.context as? PersonalCenterActivity)?.selfString()?.let {
            s = it
        }
        return s
    }

    /**
     * Track data is created with two empty strings.
     */
    private fun buildTrackData() = TrackData.create("", "")
}
