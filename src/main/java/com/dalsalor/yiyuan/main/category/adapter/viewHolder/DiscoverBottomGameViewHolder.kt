/*
 * Binds one square tag tile in the bottom discover row, sizing it so four tiles fit across the
 * screen. A tap opens ClassifyActivity filtered by the tile's tagId and tagName.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBottomGameBinding
import com.dalsalor.yiyuan.main.classify.ClassifyActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.intDpToPxWithContext

class DiscoverBottomGameViewHolder(val binding: LayoutDiscoverBottomGameBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameTagBean) {
        updateItemWidth()
        binding.setBean(bean)
        binding.root.setOnClickListener {
            ClassifyActivity.startWithTagId(binding.root.context, bean.tagId, bean.tagName)
        }
    }

    fun updateItemWidth() {
        // Example at 3x density on a 1080px screen: three 18dp gaps are 162px and the 28dp left
        // padding is 84px, so (1080-162-84)/4 = 208px. That size is applied as the height of
        // clRoot.
        val screenWidth = DimensionUtils.getScreenWidth(binding.root.context)
        val itemMargin = 18.intDpToPxWithContext(binding.root.context) * 3// 内边距
        val leftMargin = 28.intDpToPxWithContext(binding.root.context)//内边距
        val singleItemSize = (screenWidth - itemMargin - leftMargin) / 4
        binding.clRoot.setViewHeight(singleItemSize)
    }
}
