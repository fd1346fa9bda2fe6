/*
 * Shows MessageBean page results in ItemMessageBinding rows, handing each result to the layout's
 * data-binding variable. Paging comes from LoadMoreModule, and no tap handling is set here, so any
 * click listener must come from the caller.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.databinding.ItemMessageBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class MessageAdapter(data: ArrayList<MessageBean.Data.Page.Result>) :
    MVVMBaseQuickAdapter<MessageBean.Data.Page.Result, MVVMBaseViewHolder<ItemMessageBinding>>(data), LoadMoreModule {
    override fun inflateBinding(parent: ViewGroup): ViewBinding = ItemMessageBinding.inflate(LayoutInflater.from(context), parent, false)
    override fun bindItem(holder: MVVMBaseViewHolder<ItemMessageBinding>, item: MessageBean.Data.Page.Result) {
        holder.binding.result = item
        // Applies the binding immediately so the recycled row is correct before it is drawn.
        holder.binding.executePendingBindings()
    }
}
