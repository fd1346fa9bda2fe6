package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.personal.TagJumpBean
import com.dalsalor.yiyuan.databinding.ItemPersonalTagBinding

/**
 * The constructor is protected, so instances are created only through subclasses. The base adapter
 * starts with an empty list.
 */
class PersonalTagBeanAdapter protected constructor() : MVVMBaseQuickAdapter<TagJumpBean, MVVMBaseViewHolder<ItemPersonalTagBinding>>(arrayListOf()) {

    override fun bindItem(holder: MVVMBaseViewHolder<ItemPersonalTagBinding>, item: TagJumpBean) {
        // Only the picture field of TagJumpBean is bound to the row.
        holder.binding.setTagText(item.picture)
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemPersonalTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
