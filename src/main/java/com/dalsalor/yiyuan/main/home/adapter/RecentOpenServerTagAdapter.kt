/*
 * Renders a fixed list of tag beans as selectable labels. A checked tag gets the app colour and a
 * background drawable, and an unchecked one gets grey text and no background. Each click first
 * records an analytics event with the tag name, then passes the bean to the caller's callback. The
 * adapter never changes `check` itself, so the caller must update the flags and refresh the
 * adapter to move the selection.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.main.NewGameListTagBean
import com.dalsalor.yiyuan.databinding.ItemRecentOpenServerTagBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.webgame.R

class RecentOpenServerTagAdapter(
    private val items: List<NewGameListTagBean>,
    private val onItemClick: (NewGameListTagBean) -> Unit,
) : RecyclerView.Adapter<RecentOpenServerTagAdapter.Holder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemRecentOpenServerTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = items[position]
        holder.binding.tagText.text = bean.tagName
        // The text colour follows `check` on every bind. This stops a recycled view from keeping
        // the colour of the tag it showed before.
        holder.binding.tagText.setTextColor(
            if (bean.check) ContextCompat.getColor(
                holder.itemView.context,
                R.color.appColor
            ) else Color.parseColor("#5E5F66")
        )
        if (bean.check) {
            holder.binding.tagText.background = ContextCompat.getDrawable(
                holder.itemView.context,
                com.norteria.kapaiougdt00.R.drawable.bg_open_server_game_type
            )
        } else {
            holder.binding.tagText.background = null
        }
        // Only the first tag gets an 8dp left inset. The else branch resets the padding to zero so
        // that a view reused away from position 0 loses that inset.
        if (position == 0) {
            holder.binding.root.setPadding(
                DimensionUtils.intDpToPxWithContext(8, holder.itemView.context), 0, 0, 0
            )
        } else {
            holder.binding.root.setPadding(0, 0, 0, 0)
        }
        // The listener captures this bind's bean, and each rebind replaces it.
        holder.itemView.setOnClickListener {
            AnalyticsEvents.trackHomeServerCategoryClick(bean.tagName)
            onItemClick.invoke(bean)
        }
    }

    class Holder(val binding: ItemRecentOpenServerTagBinding) :
        RecyclerView.ViewHolder(binding.root)

}
