/*
 * Adapter for the account picker list; each row's generated binding gets its account bean, and the
 * shared base adapter supplies inflation and binding.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.databinding.ItemAccountSelectBinding

class AccountSelectAdapter(data: ArrayList<SmallAccountBean>) : MVVMBaseQuickAdapter<SmallAccountBean, MVVMBaseViewHolder<ItemAccountSelectBinding>>(data) {

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        // The row inflates with the adapter's context and is not attached to the parent here,
        // because the RecyclerView attaches rows itself.
        return ItemAccountSelectBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(holder: MVVMBaseViewHolder<ItemAccountSelectBinding>, item: SmallAccountBean) {
        // The bean goes to the layout's data-binding variable, and the forced flush applies it
        // immediately so a recycled row never briefly shows the previous account.
        holder.binding.item = item
        holder.binding.executePendingBindings()
    }

}
