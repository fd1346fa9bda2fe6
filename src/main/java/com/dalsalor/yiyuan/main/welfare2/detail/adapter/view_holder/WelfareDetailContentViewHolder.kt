/*
 * Shows a welfare detail content block by copying its text into one TextView; empty content is not
 * hidden, so the view stays in the layout.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailContentBean
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailContentBinding

class WelfareDetailContentViewHolder(private val binding: ItemWelfareDetailContentBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: WelfareDetailContentBean) {
        binding.tvContent.text = data.content
    }

}
