/*
 * Declares a list adapter for OfficialItemBean rows that starts with an empty list and inflates
 * ItemOfficialBinding rows with the parent's layout parameters.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.OfficialItemBean
import com.dalsalor.yiyuan.databinding.ItemOfficialBinding

/**
 * The constructor is protected, so only this class or a subclass can create instances.
 */
class GameServiceAdapter protected constructor() : MVVMBaseQuickAdapter<OfficialItemBean, MVVMBaseViewHolder<ItemOfficialBinding>>(ArrayList()) {

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemOfficialBinding.inflate(LayoutInflater.from(parent.context),parent, false)
    }

    override fun bindItem(holder: MVVMBaseViewHolder<ItemOfficialBinding>, item: OfficialItemBean) {
    }
}
