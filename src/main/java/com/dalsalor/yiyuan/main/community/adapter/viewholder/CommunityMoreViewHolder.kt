/*
 * Binds one option of the post's more menu as a plain text row.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityMoreTextLayoutBinding
import com.dalsalor.yiyuan.enums.MoreDialogType

/**
 * One text row of the post's "more" menu.
 */
class CommunityMoreViewHolder(val binding: ItemCommunityMoreTextLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The label is the enum constant's value, so the text follows MoreDialogType directly.
     */
    fun bind(type: MoreDialogType) {
        binding.textView.text = type.value
    }
}
