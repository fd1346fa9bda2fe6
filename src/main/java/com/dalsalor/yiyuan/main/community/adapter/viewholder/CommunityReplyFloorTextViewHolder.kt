/*
 * Shows the total reply count for a floor, inserting numStr as given: "12" becomes "共12条回复>".
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorTextLayoutBinding

class CommunityReplyFloorTextViewHolder(
    val binding: ItemCommunityReplyFloorTextLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindCount(numStr: String) {
        binding.tvReplyCount.text = "共${numStr}条回复>"
    }
}
