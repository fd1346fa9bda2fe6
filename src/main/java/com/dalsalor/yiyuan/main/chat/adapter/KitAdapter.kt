/*
 * Binds KitBean items to NimItemKitBinding rows through MVVMBaseQuickAdapter, starting from an
 * empty list. The protected constructor limits construction to this class and its subclasses.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.KitBean
import com.dalsalor.yiyuan.databinding.NimItemKitBinding

class KitAdapter protected constructor() : MVVMBaseQuickAdapter<KitBean, MVVMBaseViewHolder<NimItemKitBinding>>(ArrayList()) {
    /**
     * Hands the item to the binding's kit variable; the layout reads what it shows from it.
     */
    override fun bindItem(holder: MVVMBaseViewHolder<NimItemKitBinding>, item: KitBean) {
        holder.binding.setKit(item)
    }

    /**
     * Inflates using the adapter's own context rather than the parent's.
     */
    override fun inflateBinding(parent: ViewGroup): ViewBinding = NimItemKitBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false)
}
