/*
 * Binds a subject label to a tab, marked selected when the given index equals this holder's layout
 * position.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.TabSubjectLabelLayoutBinding

class SubjectLabelViewHolder(bind: TabSubjectLabelLayoutBinding) : RecyclerView.ViewHolder(bind.root) {

    val binding = bind

    fun bindItem(
        index: Int,
        bean: GameTopicBean.DataBeanX.SubjectLabel
    ) {
        binding.subjectLabel = bean
        binding.selected = index == layoutPosition
        // Applies the bound values immediately.
        binding.executePendingBindings()
    }
}
