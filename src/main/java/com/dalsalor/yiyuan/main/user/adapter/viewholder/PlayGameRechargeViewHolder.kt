/*
 * Exposes only its binding. The JvmName on the property getter frees the name getBinding for the
 * explicit method, which returns the same object.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemRechargeGameBinding

class PlayGameRechargeViewHolder(@get:JvmName("bindingValue") val binding: ItemRechargeGameBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    fun getBinding(): ItemRechargeGameBinding {
        return binding
    }
}
