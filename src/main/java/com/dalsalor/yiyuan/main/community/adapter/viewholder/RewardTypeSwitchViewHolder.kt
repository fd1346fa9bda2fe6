/*
 * Binds one reward type cell that shows the coin value as an x-prefixed count, setting its height
 * and selected state on each bind.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.databinding.ItemRewardTypeSwitchLayoutBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight

class RewardTypeSwitchViewHolder(
    private val binding: ItemRewardTypeSwitchLayoutBinding
): RecyclerView.ViewHolder(binding.root) {

    private val screenWidth = DimensionUtils.getScreenWidth(BTApp.getContext())
    /**
     * Computed once per holder: the screen width minus two 16dp margins and 12dp, split into
     * thirds; a 360dp screen gives about 105dp, truncated by toInt for the height.
     */
    private val itemWidth = (screenWidth - DimensionExt.dpToPx(16) * 2 - DimensionExt.dpToPx(12)) / 3f

    fun bind(selected: Boolean, bean: RewardTypeBean) {
        binding.root.setViewHeight(itemWidth.toInt())
        binding.numberText.text = "x${bean.coinValue}"
        binding.numberText.isSelected = selected
        binding.root.isSelected = selected
    }

}
