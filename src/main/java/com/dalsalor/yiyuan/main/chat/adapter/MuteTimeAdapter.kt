/*
 * Binds each MuteTimeBean to an ItemMuteTimeBinding row through MVVMBaseQuickAdapter:
 * inflateBinding creates a row's binding, and bindItem pushes the bean into it.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.databinding.ItemMuteTimeBinding

class MuteTimeAdapter(data: ArrayList<MuteTimeBean>) : MVVMBaseQuickAdapter<MuteTimeBean, MVVMBaseViewHolder<ItemMuteTimeBinding>>(data){
    override fun bindItem(holder: MVVMBaseViewHolder<ItemMuteTimeBinding>, item: MuteTimeBean) {
        holder.binding.setMuteTime(item)
        // Applies the new bean immediately rather than on the next frame, so the row shows this
        // item's values before it is measured and drawn.
        holder.binding.executePendingBindings()
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemMuteTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
