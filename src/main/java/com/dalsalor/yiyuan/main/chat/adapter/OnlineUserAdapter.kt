/*
 * Binds NimOnlineUserBean items to ItemNimActiveMemberBinding rows through MVVMBaseQuickAdapter,
 * starting from an empty list.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserBean
import com.dalsalor.yiyuan.databinding.ItemNimActiveMemberBinding

class OnlineUserAdapter protected constructor() :
    MVVMBaseQuickAdapter<NimOnlineUserBean, MVVMBaseViewHolder<ItemNimActiveMemberBinding>>(ArrayList()) {

    override fun bindItem(holder: MVVMBaseViewHolder<ItemNimActiveMemberBinding>, item: NimOnlineUserBean) {
        holder.binding.setUser(item)
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        // Inflated without attaching to the parent; RecyclerView attaches the row itself.
        return ItemNimActiveMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
