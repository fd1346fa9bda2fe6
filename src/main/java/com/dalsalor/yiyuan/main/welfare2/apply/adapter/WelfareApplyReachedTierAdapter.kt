/*
 * Lists reached tiers in which some items are headers, choosing a layout and a view holder for
 * each item from its isHeader flag. getItemViewType maps each item to one of two codes,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills in only the content
 * rows.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyTierBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyReachedTierBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyReachedTierHeaderBinding
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.WelfareApplyReachedTierHeaderViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.WelfareApplyReachedTierViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

/**
 * 福利申请 已达标档位
 */
class WelfareApplyReachedTierAdapter : ListAdapter<
        WelfareApplyTierBean,
        RecyclerView.ViewHolder>(CommonDiffCallback<WelfareApplyTierBean>()) {

    companion object {
        /**
         * These codes are only compared with each other inside this adapter, so they just need to
         * be different.
         */
        private const val VIEW_TYPE_HEADER = 1001
        private const val VIEW_TYPE_CONTENT = 1002
    }

    override fun getItemViewType(position: Int): Int {
        // The type follows each item's own flag, so headers and content can be mixed in any order
        // in one list.
        return if (getItem(position).isHeader) VIEW_TYPE_HEADER else VIEW_TYPE_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any code other than the header code gets a content holder.
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemWelfareApplyReachedTierHeaderBinding.inflate(inflater, parent, false)
            WelfareApplyReachedTierHeaderViewHolder(binding)
        } else {
            val binding = ItemWelfareApplyReachedTierBinding.inflate(inflater, parent, false)
            WelfareApplyReachedTierViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders get no bind call, so they show only what their layout has when inflated.
        when (holder) {
            is WelfareApplyReachedTierViewHolder -> holder.bind(getItem(position))
        }
    }
}
