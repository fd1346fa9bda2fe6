/*
 * Shows a fixed list of MyOptionsBean rows, inflating one ItemMyModuleBinding per holder and
 * handing all per-row binding to MyModuleViewHolder.bindOptions.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.databinding.ItemMyModuleBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.MyModuleViewHolder

class MyModuleAdapter(data: List<MyOptionsBean>) :
    RecyclerView.Adapter<MyModuleViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this public var, but reassigning it notifies nothing,
     * so the RecyclerView keeps the old rows until a notify call is made.
     */
    var moduleOptions = data

    override fun onBindViewHolder(holder: MyModuleViewHolder, position: Int) {
        val moduleBean = moduleOptions[position]
        holder.bindOptions(moduleBean)
    }

    override fun getItemCount(): Int {
        return moduleOptions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyModuleViewHolder {
        val inflate = ItemMyModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyModuleViewHolder(inflate)
    }

}
