/*
 * Binds each RoleBean into an ItemRoleSelectBinding row through the layout's item data-binding
 * variable.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.welfare.RoleBean
import com.dalsalor.yiyuan.databinding.ItemRoleSelectBinding

class RoleSelectAdapter(data: ArrayList<RoleBean>) :
    MVVMBaseQuickAdapter<RoleBean, MVVMBaseViewHolder<ItemRoleSelectBinding>>(data) {

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemRoleSelectBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemRoleSelectBinding>,
        item: RoleBean
    ) {
        holder.binding.item = item
        // Forces the binding to apply now rather than on the next frame, so a recycled row never
        // briefly shows the previous role.
        holder.binding.executePendingBindings()
    }

}
