/*
 * Holds one inflated gift row and writes the bound string into the name text view on every rebind.
 */
package com.dalsalor.yiyuan.main.game.dialog.spread_gift

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemSpreadGameGiftBinding

class SpreadGameGiftViewHolder(val binding: ItemSpreadGameGiftBinding):RecyclerView.ViewHolder(binding.root){

    fun bind(data: String) {
        binding.tvGiftName.text = data
    }
}
