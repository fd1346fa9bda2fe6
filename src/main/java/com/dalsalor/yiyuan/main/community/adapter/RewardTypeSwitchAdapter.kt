/*
 * Keeps a single selected reward type in a list of rows. selectedPosition starts at 0. A tap on
 * another row moves the selection, redraws the old and new rows, and reports the bean through
 * onItemSelected. setData replaces the list and reselects the first entry, and it reports that
 * entry only if onItemSelected is already set.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.databinding.ItemRewardTypeSwitchLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.RewardTypeSwitchViewHolder

class RewardTypeSwitchAdapter: RecyclerView.Adapter<RewardTypeSwitchViewHolder>() {

    private val items: MutableList<RewardTypeBean> = mutableListOf()

    /**
     * An index into items; when items is empty it points past the end, and getSelectedItem turns
     * that into null.
     */
    private var selectedPosition: Int = 0

    var onItemSelected: ((bean:RewardTypeBean) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RewardTypeSwitchViewHolder {
        return RewardTypeSwitchViewHolder(
            ItemRewardTypeSwitchLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RewardTypeSwitchViewHolder, position: Int) {
        val bean = items[position]
        holder.bind(selectedPosition == position, bean)
        holder.itemView.setOnClickListener {
            // Reads layoutPosition at tap time instead of the bound position, so the check uses
            // the row's current place. Tapping the row that is already selected does nothing and
            // fires no callback.
            if (selectedPosition == holder.layoutPosition) {
                return@setOnClickListener
            }
            val posPrev = selectedPosition
            selectedPosition = holder.layoutPosition

            // Both rows are rebound so the old one loses its selected look and the new one gains
            // it. For example, moving from 0 to 2 rebinds only rows 0 and 2.
            notifyItemChanged(posPrev)
            notifyItemChanged(selectedPosition)

            // bean is the item captured when this row was last bound.
            onItemSelected?.invoke(bean)
        }
    }

    fun setData(list: List<RewardTypeBean>) {
        this.items.clear()
        this.items.addAll(list)
        this.selectedPosition = 0
        // 默认选中第一条
        items.getOrNull(0)?.let {
            onItemSelected?.invoke(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns null when the list is empty.
     */
    fun getSelectedItem(): RewardTypeBean? = items.getOrNull(selectedPosition)
}
