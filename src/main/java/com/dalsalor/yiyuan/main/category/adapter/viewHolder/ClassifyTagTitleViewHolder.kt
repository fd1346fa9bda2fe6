/*
 * Shows one section header in the tag list: a welfare-specific left icon when isWelfare is true
 * and the regular one otherwise, beside the section title.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagTitleBean
import com.dalsalor.yiyuan.databinding.ItemClassifyTagTitleBinding
import com.norteria.kapaiougdt00.R

class ClassifyTagTitleViewHolder(
    private val binding: ItemClassifyTagTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: GameTagTitleBean) {
        binding.icon.setImageResource(if (data.isWelfare) R.drawable.sort_welfare_left_icon else R.drawable.sort_title_left_icon)
        binding.titleText.text = data.title
    }
}
