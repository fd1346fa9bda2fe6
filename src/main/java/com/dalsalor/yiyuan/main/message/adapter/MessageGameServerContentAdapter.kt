/*
 * Binds each GameServerItemContent, the entries parsed from a game-server message's template JSON,
 * to an ItemGameServerContentBinding row inside the outer game-server row's nested RecyclerView.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.GameServerItemContent
import com.dalsalor.yiyuan.databinding.ItemGameServerContentBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class MessageGameServerContentAdapter(data: ArrayList<GameServerItemContent>) :
    MVVMBaseQuickAdapter<GameServerItemContent, MVVMBaseViewHolder<ItemGameServerContentBinding>>(data), LoadMoreModule {

    override fun inflateBinding(parent: ViewGroup): ViewBinding =
        ItemGameServerContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindItem(holder: MVVMBaseViewHolder<ItemGameServerContentBinding>, item: GameServerItemContent) {
        // The layout reads the item through the result variable, and executing now keeps the
        // nested row in step with the outer row's bind pass.
        holder.binding.result = item
        holder.binding.executePendingBindings()
    }
}
