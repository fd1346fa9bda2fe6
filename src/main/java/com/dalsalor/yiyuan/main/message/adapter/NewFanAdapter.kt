/*
 * Shows new-fan Result items, one per ItemNewFanBinding row from inflateBinding, with
 * LoadMoreModule for paging. Follow taps go to the caller-supplied onFollow lambda, so the follow
 * logic stays outside the adapter.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page.Result
import com.dalsalor.yiyuan.databinding.ItemNewFanBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class NewFanAdapter(
    data: ArrayList<Result>,
    var onFollow: (Result) -> Unit
) : MVVMBaseQuickAdapter<Result, MVVMBaseViewHolder<ItemNewFanBinding>>(data), LoadMoreModule {

    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemNewFanBinding>,
        item: Result
    ) {
        holder.binding.setMessageResult(item)

        // The listener is replaced on every bind, so a recycled row reports its current item and
        // not an earlier one.
        holder.binding.followButton.setOnClickListener {
            onFollow.invoke(item)
        }
        holder.binding.nicknameText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Applies the bindings now instead of on the next frame, so the row is measured with this
        // item's data.
        holder.binding.executePendingBindings()
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemNewFanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
