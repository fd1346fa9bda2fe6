/*
 * Shows image URLs, one row per string, by inflating ItemWelfareDetailImgBinding for each row and
 * passing the string to the binding's image URL setter; the base adapter keeps the data and
 * creates the holders.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailImgBinding

class WelfareDetailImgListAdapter(imgData: ArrayList<String>) :
    MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemWelfareDetailImgBinding>>(imgData) {
    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemWelfareDetailImgBinding.inflate(LayoutInflater.from(context), parent, false)
    }
    override fun bindItem(holder: MVVMBaseViewHolder<ItemWelfareDetailImgBinding>, item: String) {
        holder.binding.setImgUrl(item)
    }
}
