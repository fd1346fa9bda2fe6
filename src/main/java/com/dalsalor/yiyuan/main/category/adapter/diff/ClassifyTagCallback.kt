/*
 * Compares two GameTagBean lists for DiffUtil. An item keeps its identity as long as its tagId is
 * unchanged, and is rebound only when the old and new beans are not equal by ==.
 */
package com.dalsalor.yiyuan.main.category.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.category.GameTagBean

class ClassifyTagCallback(
    private val oldList: List<GameTagBean>,
    private val newList: List<GameTagBean>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].tagId == newList[newItemPosition].tagId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
