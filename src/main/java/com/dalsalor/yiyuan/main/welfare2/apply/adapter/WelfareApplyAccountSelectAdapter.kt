/*
 * Shows sub-account rows in a RecyclerView, comparing list updates through CommonDiffCallback.
 * Each row's view holder receives the selection callback and reports picks through it, while new
 * data arrives only through ListAdapter's submitList.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.welfare2.WelfareSubAccountBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyAccountSelectBinding
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.WelfareApplyAccountSelectViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

/**
 * 福利申请 选择子账号
 */
class WelfareApplyAccountSelectAdapter(
    val onAccountSelect: (WelfareSubAccountBean) -> Unit
) : ListAdapter<
        WelfareSubAccountBean,
        WelfareApplyAccountSelectViewHolder
>(CommonDiffCallback<WelfareSubAccountBean>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareApplyAccountSelectViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemWelfareApplyAccountSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WelfareApplyAccountSelectViewHolder(binding, onAccountSelect)
    }

    override fun onBindViewHolder(holder: WelfareApplyAccountSelectViewHolder, position: Int) {
        // getItem reads the most recently submitted list, so the position must be within its
        // bounds.
        holder.bind(getItem(position))
    }
}
