/*
 * Lists MessageCenterBean entries in ItemMessageCenterBinding rows by passing each bean to the
 * binding's messageCenter variable and executing it straight away. Unlike the other message
 * adapters, it does not mix in LoadMoreModule, so it has no load-more paging.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageCenterBean
import com.dalsalor.yiyuan.databinding.ItemMessageCenterBinding

class MessageCenterAdapter(data: ArrayList<MessageCenterBean>) :
    MVVMBaseQuickAdapter<MessageCenterBean, MVVMBaseViewHolder<ItemMessageCenterBinding>>(data) {

    override fun inflateBinding(parent: ViewGroup): ViewBinding =
        ItemMessageCenterBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(holder: MVVMBaseViewHolder<ItemMessageCenterBinding>, item: MessageCenterBean) {
        holder.binding.setMessageCenter(item)
        holder.binding.executePendingBindings()
    }

}
