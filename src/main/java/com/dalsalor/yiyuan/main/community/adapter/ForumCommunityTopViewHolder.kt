/*
 * Sizes one top-community item by its selection state. bind hands the bean to the data-binding
 * layout, then enlarges or shrinks the card image and the playing indicator, so the selected entry
 * stands out.
 */
package com.dalsalor.yiyuan.main.community.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.ItemForumCommunityTopBinding
import com.dalsalor.yiyuan.utils.extension.DimensionExt.dpToPx

@Suppress("DataBindingCompat")
class ForumCommunityTopViewHolder(val binding: ItemForumCommunityTopBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The indicator keeps the same wide shape in both states: 31x12 dp when selected and 21x8 dp
     * otherwise. Assigning layoutParams back to the view makes it request a new layout, which
     * editing the object alone does not do.
     */
    private fun setIndicatorSize(bean: TopCommunityBean) {
        val layoutParams = binding.playingIcon.layoutParams
        if (bean.hasSelected) {
            layoutParams.width = 31.dpToPx()
            layoutParams.height = 12.dpToPx()
            binding.playingIcon.layoutParams = layoutParams
        } else {
            layoutParams.width = 21.dpToPx()
            layoutParams.height = 8.dpToPx()
            binding.playingIcon.layoutParams = layoutParams
        }
    }

    /**
     * Height is copied from the width after conversion, so the image stays square: 48 dp when
     * selected and 32 dp otherwise.
     */
    private fun setIconSize(bean: TopCommunityBean) {
        val layoutParams = binding.cardImage.layoutParams
        if (bean.hasSelected) {
            layoutParams.width = 48.dpToPx()
            layoutParams.height = layoutParams.width
            binding.cardImage.layoutParams = layoutParams
        } else {
            layoutParams.width = 32.dpToPx()
            layoutParams.height = layoutParams.width
            binding.cardImage.layoutParams = layoutParams
        }
    }

    /**
     * Sizes are set on every bind because holders are recycled; without this, a view would keep
     * the size from the item it showed before.
     */
    fun bind(topCommunityBean: TopCommunityBean) {
        binding.bean = topCommunityBean
        setIconSize(topCommunityBean)
        setIndicatorSize(topCommunityBean)
    }
}
