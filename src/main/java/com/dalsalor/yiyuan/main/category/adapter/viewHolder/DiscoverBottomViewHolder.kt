/*
 * Binds the bottom discover section: it sets the title and, when gameList is a List, fills a
 * horizontally scrolling child list through DiscoverBottomGameAdapter. Tag entries are sorted by
 * label type first. The header image and title both report a card click and open ClassifyActivity
 * with an empty string. The adapter, layout manager and decorations are reset on each bind because
 * holders are recycled.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBottomItemBinding
import com.dalsalor.yiyuan.main.category.adapter.DiscoverBottomGameAdapter
import com.dalsalor.yiyuan.main.classify.ClassifyActivity
import com.dalsalor.yiyuan.main.home.view.HorizontalEndingDecoration
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.intDpToPxWithContext

/**
 *  底部分类的多个子列表展示 自己可滑动
 */
class DiscoverBottomViewHolder(val binding: LayoutDiscoverBottomItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(context: Context, discoverTypeBean: ClassifyDiscoverGameBean) {
        //设置名字
        binding.setTitle(discoverTypeBean.discoverTypeBean.title)
        (discoverTypeBean.gameList as? List<Any>)?.let {
            // Only the first element is checked. When it is a GameTagBean, the whole list is
            // sorted with LabelTypeComparator, which casts every element, so every entry must then
            // be a GameTagBean. sortedWith returns a new list and leaves gameList unchanged.
            binding.gameTypeList.adapter = if (it.isNotEmpty() && it[0] is GameTagBean) {//tagId,tagName
                //将传进来的数据排序
                val list = it.sortedWith(LabelTypeComparator())
                DiscoverBottomGameAdapter(list)
            } else {
                DiscoverBottomGameAdapter(it)
            }
            binding.gameTypeList.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val itemDecorationCount = binding.gameTypeList.itemDecorationCount
            for (i in 0 until itemDecorationCount) {
                binding.gameTypeList.removeItemDecoration(binding.gameTypeList.getItemDecorationAt(i))
            }
            // An 18dp trailing spacing with a zero first argument goes to
            // HorizontalEndingDecoration.
            val bp = 18.intDpToPxWithContext(context)
            binding.gameTypeList.addItemDecoration(HorizontalEndingDecoration(0, bp))
        }
        binding.imageView.setOnClickListener {
            GGSMD.reportFindGameDiscoverCardClick(
                AppUtils.getCartTypeTitle(discoverTypeBean.discoverTypeBean),
                discoverTypeBean.discoverTypeBean.title,
                discoverTypeBean.discoverTypeBean.cartId
            )
            ClassifyActivity.start(binding.root.context, "")
        }
        binding.titleView.setOnClickListener {
            GGSMD.reportFindGameDiscoverCardClick(
                AppUtils.getCartTypeTitle(discoverTypeBean.discoverTypeBean),
                discoverTypeBean.discoverTypeBean.title,
                discoverTypeBean.discoverTypeBean.cartId
            )
            ClassifyActivity.start(binding.root.context, "")
        }
    }
}
