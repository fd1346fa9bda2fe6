/*
 * Shows a list of CommunityModule categories, optionally led by a single header cell at adapter
 * position 0. With showHeader on, every adapter position is one ahead of its index in items, so
 * counting and binding subtract that offset. Each bind sets the cell's start and end margins by
 * its place in the list, shows the selected state, and passes clicks to onItemClick. The header
 * cell gets its margin once, when it is created, and is never bound.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.databinding.ItemPostCategoryBinding
import com.dalsalor.yiyuan.databinding.ItemPostCategoryHeaderBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.norteria.kapaiougdt00.R

class PostCategoryAdapter(
    private val showHeader: Boolean,
    private val items: List<CommunityModule>,
    private val onItemClick: (CommunityModule) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once per adapter from app resources; it is the outer margin at the start of the list
     * (header or, with no header, the first item) and at the end (last item).
     */
    val horizontalPadding: Int =
        BTApp.getInstances().resources.getDimensionPixelSize(R.dimen.edit_post_common_horizontal_padding)

    /**
     * The header adds one position, so 3 items with a header give a count of 4.
     */
    override fun getItemCount(): Int = if (showHeader) items.size + 1 else items.size

    /**
     * Only position 0 can be the header, and only when showHeader is true; every other position is
     * an item.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0 && showHeader) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Removes the header offset: with a header, position 1 maps to items[0]; without one,
            // position 1 maps to items[1].
            val item = items[if (showHeader) position - 1 else position]
            val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            holder.binding.apply {
                // First item, last item and the items in between get different margins
                when (if (showHeader) position - 1 else position) {
                    // With a header the first item sits 8dp after it; without one it takes the
                    // full outer padding. A list of one item also lands here, since index 0 is
                    // checked first.
                    0 -> {
                        layoutParams.marginStart =
                            if (showHeader) DimensionUtils.intDpToPx(8) else horizontalPadding
                        layoutParams.marginEnd = DimensionExt.dpToPx(12)
                    }
                    items.size - 1 -> {
                        // Each branch sets both margins because recycled holders keep the margins
                        // of their previous item.
                        layoutParams.marginStart = 0
                        layoutParams.marginEnd = horizontalPadding
                    }
                    else -> {
                        layoutParams.marginStart = 0
                        layoutParams.marginEnd = DimensionExt.dpToPx(12)
                    }
                }
                // Assigning the params back makes the view lay out again with the new margins.
                root.layoutParams = layoutParams
                tvCategory.text = item.moduleName
                tvCategory.isSelected = item.isSelected
                // The click handler captures the item bound now; a later bind replaces it.
                root.setOnClickListener { onItemClick(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemPostCategoryHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeaderHolder(binding)
        } else {
            val binding = ItemPostCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ItemHolder(binding)
        }
    }

    inner class ItemHolder(val binding: ItemPostCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HeaderHolder(val binding: ItemPostCategoryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set here and not in onBindViewHolder, which does nothing for header holders.
         */
        init {
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = horizontalPadding
            binding.root.layoutParams = layoutParams
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 2
        private const val VIEW_TYPE_HEADER = 1
    }
}
