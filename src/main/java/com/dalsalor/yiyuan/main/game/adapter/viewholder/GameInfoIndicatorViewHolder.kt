/*
 * Shows one game info banner indicator chip from a GameInfoIndicatorBean and forwards taps, with
 * the bean, to the IndicatorListener.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean
import com.dalsalor.yiyuan.databinding.LayoutGameinfoBannerIndicatorBinding
import com.norteria.kapaiougdt00.R

import x0.IndicatorListener

class GameInfoIndicatorViewHolder(var binding: LayoutGameinfoBannerIndicatorBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(indicatorBean: GameInfoIndicatorBean, listener: IndicatorListener) {
        binding.indicator = indicatorBean
        // The selected branch sets a rounded drawable and the other branch clears it, so a
        // recycled holder never keeps a stale highlight.
        if (indicatorBean.selected) {
            binding.rootLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_26ffffff_r60)
        } else  {
            binding.rootLayout.background = null
        }

        binding.root.setOnClickListener {
            listener.onIndicatorClick(indicatorBean)
        }
    }

}
