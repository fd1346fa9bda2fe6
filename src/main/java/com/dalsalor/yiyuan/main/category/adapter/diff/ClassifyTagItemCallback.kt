/*
 * Diffs a mixed list item by item. Two GameTagBean values match by tagId, while any other pair,
 * such as a title row, matches only if equal, so an edited title counts as a replacement.
 */
package com.dalsalor.yiyuan.main.category.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.category.GameTagBean

class ClassifyTagItemCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is GameTagBean && newItem is GameTagBean) {
            oldItem.tagId == newItem.tagId
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}
