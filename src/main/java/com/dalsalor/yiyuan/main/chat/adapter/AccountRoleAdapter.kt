/*
 * Shows each GameAccountsBean as a role-name row through data binding, giving the row its item and
 * a flag that says whether it is the final entry.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean
import com.dalsalor.yiyuan.databinding.ItemRoleNameBinding

class AccountRoleAdapter(data: ArrayList<GameAccountsBean>) :
    MVVMBaseQuickAdapter<GameAccountsBean, MVVMBaseViewHolder<ItemRoleNameBinding>>(data) {
    override fun bindItem(holder: MVVMBaseViewHolder<ItemRoleNameBinding>, item: GameAccountsBean) {
        holder.binding.setItem(item)
        // isLast is true only when the item's position equals the last index: with 3 items, the
        // item at position 2 matches 3 - 1. executePendingBindings then applies both values at
        // once.
        holder.binding.isLast = getItemPosition(item) == itemCount - 1
        holder.binding.executePendingBindings()
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemRoleNameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
