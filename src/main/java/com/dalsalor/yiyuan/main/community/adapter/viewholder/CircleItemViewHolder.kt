package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.databinding.ItemCommunityCircleBinding

/**
 * One circle card: logo, name, activity line and heat come from the data binding.
 */
class CircleItemViewHolder(val binding: ItemCommunityCircleBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * In the followed list a circle the user has not seen yet (userSeeStatus 0) carries the new
     * label.
     */
    fun bindData(info: CommunityCircleInfo, followType: Boolean) {
        binding.setCircleInfo(info)
        binding.newLabelView.isVisible = followType && info.userSeeStatus == 0
        binding.executePendingBindings()
    }
}
