/*
 * Fills a prize group header with the ¥ price, a line saying how many of the listed awards must be
 * picked, and a selected count beside the required count.
 */
package com.dalsalor.yiyuan.main.welfare.adapter.viewholder

import android.annotation.SuppressLint

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeTitleBinding

class SelectPrizeTitleViewHolder(
    val binding: ItemWelfarePrizeTitleBinding
): RecyclerView.ViewHolder(binding.root) {


    @SuppressLint("SetTextI18n")
    fun bind(data: ContentDataListBean){
        with(binding){
            priceText.text = "¥" + data.chargeLimit
            // For example, 5 awards with choiceNum 2 gives 以下奖品需5选2.
            awardText.text = "以下奖品需" + data.choiceAward.size +"选" + data.choiceNum
            selectedText.text = data.selectedPrize.toString()
            countText.text = "/" + data.choiceNum + ")"
        }
    }
}
