/*
 * Shows a flat list of WelfareAwardBean items, each in a WelfareDetailAwardListViewHolder with its
 * own inflated binding. Every row uses one layout, so viewType is ignored. Items arrive through
 * ListAdapter's submitList and are diffed with CommonDiffCallback before onBindViewHolder passes
 * each one to its holder.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.dalsalor.yiyuan.bean.welfare2.WelfareAwardBean
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailAwardListBinding
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder.WelfareDetailAwardListViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class WelfareDetailAwardListAdapter :
    ListAdapter<WelfareAwardBean, WelfareDetailAwardListViewHolder>(CommonDiffCallback()) {

    override fun onBindViewHolder(
        holder: WelfareDetailAwardListViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareDetailAwardListViewHolder {
        val binding = ItemWelfareDetailAwardListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WelfareDetailAwardListViewHolder(binding)
    }

}
