/*
 * Shows NewMessageDetailBean items, one per ItemOfficialBinding row from inflateBinding, with
 * LoadMoreModule for paging. All row content comes from the data-binding variable set in bindItem.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.databinding.ItemOfficialBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class OfficialAdapter (
    data: ArrayList<NewMessageDetailBean>) : MVVMBaseQuickAdapter<NewMessageDetailBean, MVVMBaseViewHolder<ItemOfficialBinding>>(data), LoadMoreModule {

    override fun bindItem(holder: MVVMBaseViewHolder<ItemOfficialBinding>, item: NewMessageDetailBean) {
        holder.binding.setMessageDetail(item)
        // Flushes the binding at once so a recycled row is laid out with this item's values, not
        // the previous ones.
        holder.binding.executePendingBindings()
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemOfficialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
