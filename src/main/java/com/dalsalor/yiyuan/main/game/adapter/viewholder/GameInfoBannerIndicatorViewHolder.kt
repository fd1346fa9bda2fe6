/*
 * Holds one banner indicator; setSelected writes the selected flag to the layout's
 * indicatorSelected data-binding variable.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.LayoutGameInfoIndeicatorBinding

class GameInfoBannerIndicatorViewHolder(var binding: LayoutGameInfoIndeicatorBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setSelected(selected: Boolean) {
        binding.indicatorSelected = selected
    }

}
