/*
 * Wraps the top-community row binding. bind hands the bean to the layout's data binding, and the
 * adapter wires the delete icon separately.
 */
package com.dalsalor.yiyuan.dialog.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.ItemEditTopCommunityBinding

class EditTopCommunityViewHolder(val binding: ItemEditTopCommunityBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(topCommunityBean: TopCommunityBean) {
        binding.setTopCommunityBean(topCommunityBean)
    }
}
