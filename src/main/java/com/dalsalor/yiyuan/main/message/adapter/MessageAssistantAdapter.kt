/*
 * Renders NewMessageDetailBean entries through ItemMessageAssistantBinding, assigns each bean to
 * the layout's result variable and flushes the binding at once. LoadMoreModule adds load-more
 * paging.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.databinding.ItemMessageAssistantBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class MessageAssistantAdapter(data: ArrayList<NewMessageDetailBean>) :
    MVVMBaseQuickAdapter<NewMessageDetailBean, MVVMBaseViewHolder<ItemMessageAssistantBinding>>(data), LoadMoreModule {
    override fun inflateBinding(parent: ViewGroup): ViewBinding =
        ItemMessageAssistantBinding.inflate(LayoutInflater.from(parent.context))

    override fun bindItem(holder: MVVMBaseViewHolder<ItemMessageAssistantBinding>, item: NewMessageDetailBean) {
        // The layout reads the bean's fields through data binding, so nothing else is set for each
        // row.
        holder.binding.result = item
        holder.binding.executePendingBindings()
    }
}
