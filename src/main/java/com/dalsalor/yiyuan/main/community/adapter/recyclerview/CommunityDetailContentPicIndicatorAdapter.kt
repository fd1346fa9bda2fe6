/*
 * Renders a row of page indicator dots, one per Boolean, where true marks a dot as selected
 * through the root view's selected state. The list is read at bind time, so a changed list needs a
 * notify call before it shows.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailContentPicIndicatorBinding
import com.norteria.kapaiougdt00.R

class CommunityDetailContentPicIndicatorAdapter(private val items: List<Boolean>): RecyclerView.Adapter<CommunityDetailContentPicIndicatorAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemCommunityDetailContentPicIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context

        val selected = items[position]

        holder.binding.root.isSelected = selected
        // Every dot except the last gets the gap dimension as its end margin; with 4 dots,
        // positions 0 to 2 get the gap and 3 gets 0. The cast requires the parent to supply
        // margin-capable layout params.
        holder.binding.root.layoutParams = (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = if (position < itemCount - 1) context.resources.getDimensionPixelSize(R.dimen.post_detail_pic_indicator_gap) else 0
        }

    }

    class Holder(val binding: ItemCommunityDetailContentPicIndicatorBinding): RecyclerView.ViewHolder(binding.root)

}
