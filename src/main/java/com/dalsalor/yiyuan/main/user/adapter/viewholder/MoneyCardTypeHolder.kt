/*
 * Scratch-card list row that loads a drawable resource into its image with Glide and can show or
 * hide a divider.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.MoneyCardLotteryItemBinding
import com.bumptech.glide.Glide

/**
 * 刮卡
 */
class MoneyCardTypeHolder(mBinding: MoneyCardLotteryItemBinding) : RecyclerView.ViewHolder(mBinding.root){

    val binding: MoneyCardLotteryItemBinding

    init {
        binding = mBinding
    }

    /**
     * resId is a drawable resource ID loaded through Glide. showDivider false removes the divider
     * from layout with GONE.
     */
    fun bind(resId: Int, showDivider: Boolean){
        binding.moneyCardDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
        Glide.with(binding.root.context).load(resId).into(binding.lotteryMoneyCardItem)
    }
}
