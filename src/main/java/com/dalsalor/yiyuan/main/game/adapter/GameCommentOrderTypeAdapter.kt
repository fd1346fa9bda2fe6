/*
 * Supplies tag rows for OrderType items. inflateBinding creates each ItemGameTagBinding row, and
 * bindItem hands the OrderType to the layout's orderType variable, whose binding expressions do
 * the display.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.BaseMVVMSelectedAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.OrderType
import com.dalsalor.yiyuan.databinding.ItemGameTagBinding

class GameCommentOrderTypeAdapter(tags: ArrayList<OrderType>)

    : BaseMVVMSelectedAdapter<OrderType , MVVMBaseViewHolder<ItemGameTagBinding >>(tags){

    override fun bindItem(holder: MVVMBaseViewHolder<ItemGameTagBinding>, item: OrderType) {
        holder.binding.orderType = item
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        // Passes false for attachToRoot because the list attaches each row to the parent itself.
        return ItemGameTagBinding.inflate(LayoutInflater.from(context),parent , false)
    }
}
