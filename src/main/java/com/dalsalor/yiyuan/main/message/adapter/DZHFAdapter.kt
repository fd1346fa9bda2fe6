/*
 * Binds each MessageBean page result into an ItemDzhfBinding row for a list that supports
 * load-more paging, and reports row taps through the constructor callback. Rows are inflated with
 * the Activity passed in rather than with the parent's context.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.databinding.ItemDzhfBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class DZHFAdapter(val act: Activity, data: ArrayList<MessageBean.Data.Page.Result>, private val call: (MessageBean.Data.Page.Result) -> Unit) :
        MVVMBaseQuickAdapter<MessageBean.Data.Page.Result, MVVMBaseViewHolder<ItemDzhfBinding>>(data), LoadMoreModule {
    override fun inflateBinding(parent: ViewGroup): ViewBinding  = ItemDzhfBinding.inflate(LayoutInflater.from(act), parent, false)
    override fun bindItem(holder: MVVMBaseViewHolder<ItemDzhfBinding>, item: MessageBean.Data.Page.Result) {

        holder.binding.result = item
        holder.binding.root.setOnClickListener {
            call(item)
        }
        // Flushes the pending binding now, so a recycled row shows the new item on this pass
        // rather than a frame later.
        holder.binding.executePendingBindings()
    }
}
