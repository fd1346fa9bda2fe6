/*
 * Footer row of the search list that shows a caller-supplied text.
 */
package com.dalsalor.yiyuan.main.search.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutNoMoreSearchBottomBinding
import com.dalsalor.yiyuan.utils.DimensionUtils

class SearchFooterViewHolder(var binding: LayoutNoMoreSearchBottomBinding) : RecyclerView.ViewHolder(binding.root) {

    fun showText(text: String) {
        // Applies 16 dp of top and bottom padding, converted to pixels with the view's context,
        // and no horizontal padding.
        val padding = DimensionUtils.intDpToPxWithContext(16, binding.root.context)
        binding.root.setPadding(0, padding, 0, padding)
        binding.textView.text = text
    }
}
