/*
 * Draws a row of thin bar indicators for a banner. Each item is a plain View with a selector
 * drawable, and the position equal to selectedIndex is marked selected. Callers set itemCount and
 * selectedIndex directly and must refresh the adapter themselves, because neither assignment
 * notifies it.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R

class BannerIndicatorAdapter : RecyclerView.Adapter<BannerIndicatorAdapter.Holder>() {

    @JvmField
    var itemCount: Int = 0

    /**
     * 选中的指示器
     */
    var selectedIndex: Int? = null

    override fun getItemCount(): Int = itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val indicator = View(parent.context).apply {
            background = AppCompatResources.getDrawable(
                parent.context,
                R.drawable.selector_game_info_banner_indicator
            )
            layoutParams = ViewGroup.MarginLayoutParams(
                DimensionUtils.dpToPx(parent.context, 16),
                DimensionUtils.dpToPx(parent.context, 2)
            )
        }
        return Holder(indicator)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.isSelected = position == selectedIndex

        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Every bar except the last gets an 8dp end margin, so the row has no trailing gap.
            // With itemCount 3, positions 0 and 1 get 8dp and position 2 gets 0.
            marginEnd = DimensionUtils.dpToPx(holder.itemView.context, if(position == itemCount - 1) 0 else 8)
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
