/*
 * Holds one inflated voucher row; bind only replaces the text of tvNum with the given string.
 */
package com.dalsalor.yiyuan.main.game.dialog.spread_gift

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemSpreadGameVoucherBinding

class SpreadGameVoucherViewHolder(val binding: ItemSpreadGameVoucherBinding):RecyclerView.ViewHolder(binding.root) {

    fun bind(data: String){
        binding.tvNum.text = data
    }
}
