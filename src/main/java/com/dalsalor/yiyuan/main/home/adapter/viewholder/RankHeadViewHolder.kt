/*
 * Holds the header binding of a rank list and writes the given tip string into its tips variable.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutRankHeadTipsBinding

class RankHeadViewHolder(binding: LayoutRankHeadTipsBinding): RecyclerView.ViewHolder(binding.root) {

    var binding: LayoutRankHeadTipsBinding = binding

    fun bindTips(tips: String) {
        binding.tips = tips
    }
}
