/*
 * Shows the application's image items in a RecyclerView, comparing updates through
 * CommonDiffCallback. Each view holder receives both the click and delete callbacks, so taps and
 * removals go back to the adapter's owner, which must submit a new list before a deleted image
 * leaves the screen.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyImageBinding
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.WelfareApplyImageViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

/**
 * 福利申请 图片
 */
class WelfareApplyImageAdapter(
    val onImageClick: (WelfareApplyImageBean) -> Unit,
    val onImageDelete: (WelfareApplyImageBean) -> Unit
) : ListAdapter<
        WelfareApplyImageBean,
        WelfareApplyImageViewHolder
>(CommonDiffCallback<WelfareApplyImageBean>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareApplyImageViewHolder {
        val binding = ItemWelfareApplyImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Both callbacks are given when the holder is created rather than on each bind, so
        // recycled holders keep them.
        return WelfareApplyImageViewHolder(binding, onImageClick, onImageDelete)
    }

    override fun onBindViewHolder(holder: WelfareApplyImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
