/*
 * Fills a horizontal list of topic icons from TopIconBean data through HeadTopicAdapter, spacing
 * the items with a TopicDecoration and showing a header indicator when there are more than four
 * icons.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.databinding.ItemRecTopIconListBinding
import com.dalsalor.yiyuan.main.chat.adapter.HeadTopicAdapter
import com.dalsalor.yiyuan.main.home.view.TopicDecoration
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.setScrollEnabled

class RecTopIconViewHolder(val binding: ItemRecTopIconListBinding): RecyclerView.ViewHolder(binding.root) {
    fun bindTopIcons(recTopIconBeans: List<TopIconBean>) {
        val adapter = HeadTopicAdapter(null, recTopIconBeans, 1)
        binding.rvTopList.setScrollEnabled(true)
        binding.rvTopList.adapter = adapter
        val context = binding.root.context
        val screenWidth = DimensionUtils.getScreenWidth(context)
        // Gap width: the screen width minus 28dp and four 67dp items, shared five ways; on a 360dp
        // screen that leaves 64dp, about 12.8dp per gap.
        val itemWidth = (screenWidth - DimensionExt.dpToPx(28, context) - DimensionExt.dpToPx(67, context) * 4) / 5
        // Added only on the first bind, so rebinding doesn't stack decorations; the gap computed
        // on that first bind is kept.
        if (itemWidth > 0 && binding.rvTopList.itemDecorationCount == 0) {
            binding.rvTopList.addItemDecoration(TopicDecoration(itemWidth))
        }
        if (recTopIconBeans.size > 4) {
            binding.indicatorVisible = true
            adapter.setHeaderView(binding.viewIndicator)
        } else {
            binding.indicatorVisible = false
        }
    }
}
