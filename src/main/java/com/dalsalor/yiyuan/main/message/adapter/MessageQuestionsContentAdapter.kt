/*
 * Binds each NewMessageDetailBean to an ItemGameQuestionsBinding row through data binding alone.
 * It sets no click handling and supports loading more through LoadMoreModule.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.databinding.ItemGameQuestionsBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class MessageQuestionsContentAdapter(
    data: ArrayList<NewMessageDetailBean>
) : MVVMBaseQuickAdapter<NewMessageDetailBean, MVVMBaseViewHolder<ItemGameQuestionsBinding>>(data), LoadMoreModule {


    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemGameQuestionsBinding>,
        item: NewMessageDetailBean
    ) {
        holder.mBinding.item = item

        // Flushes the binding at once, so a recycled row shows the new item right away.
        holder.mBinding.executePendingBindings()
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemGameQuestionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
