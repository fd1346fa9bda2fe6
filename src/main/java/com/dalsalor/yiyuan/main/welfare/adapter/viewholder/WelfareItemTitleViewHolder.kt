/*
 * Shows a section header in the welfare list by copying the type bean's title name into the title
 * view; it keeps no state and sets no listeners.
 */
package com.dalsalor.yiyuan.main.welfare.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.WelfareItemTitleBinding
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareListAdapter

class WelfareItemTitleViewHolder(
    var binding: WelfareItemTitleBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(welfareTypeBean : WelfareListAdapter.WelfareTypeBean){
        with(binding){
            tvTitle.text = welfareTypeBean.titleName
        }
    }
}
