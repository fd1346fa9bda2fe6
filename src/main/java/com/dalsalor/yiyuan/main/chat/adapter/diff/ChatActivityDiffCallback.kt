/*
 * Tells DiffUtil how an old and a new list of expandable activity beans differ, matching entries
 * at the given positions by reference first and then by equality.
 */
package com.dalsalor.yiyuan.main.chat.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean

class ChatActivityDiffCallback(
    private val oldData: List<ExpandableActivityBean>,
    private val newData: List<ExpandableActivityBean>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldData.size

    override fun getNewListSize(): Int = newData.size

    /**
     * Reference identity short-circuits the check. Otherwise two entries count as the same item
     * only when equals holds, so no separate id is compared.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = oldData[oldPosition]
        val new = newData[newPosition]
        if (old === new) return true
        return old == new
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = oldData[oldPosition]
        val new = newData[newPosition]
        if (old === new) return true
        // Contents match only when the expanded flag agrees and the beans are equal. A toggled
        // expanded flag therefore always reports changed contents.
        return old.expanded == new.expanded && old == new
    }
}
