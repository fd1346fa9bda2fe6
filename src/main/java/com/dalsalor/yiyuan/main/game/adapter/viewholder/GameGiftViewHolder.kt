/*
 * Holds one gift welfare row and binds the GiftWelfareBean to the layout's giftWelfare
 * data-binding variable for display.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.databinding.LayoutGameGiftItemBinding

import listener.GiftWelfareListener

class GameGiftViewHolder(val binding: LayoutGameGiftItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GiftWelfareBean, listener: GiftWelfareListener) {
        binding.giftWelfare = bean
    }

}
