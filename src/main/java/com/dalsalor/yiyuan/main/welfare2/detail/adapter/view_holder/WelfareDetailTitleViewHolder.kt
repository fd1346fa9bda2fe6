/*
 * Shows a welfare detail section heading; the holder keeps no state beyond its binding, so each
 * bind just replaces the title text.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailTitleBean
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailTitleBinding

class WelfareDetailTitleViewHolder(private val binding: ItemWelfareDetailTitleBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: WelfareDetailTitleBean) {
        binding.tvTitle.text = data.title
    }

}
