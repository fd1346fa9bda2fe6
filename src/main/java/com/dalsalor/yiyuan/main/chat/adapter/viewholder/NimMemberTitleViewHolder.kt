/*
 * Shows the name of a member-list section header and nothing else.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.chart.MemberTitle
import com.dalsalor.yiyuan.databinding.NimItemGroupTitleBinding

class NimMemberTitleViewHolder(private var binding: NimItemGroupTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(info: MemberTitle) {
        binding.titleView.text = info.name
    }
}
