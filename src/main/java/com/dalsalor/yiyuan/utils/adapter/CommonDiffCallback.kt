/*
 * Wraps two optional comparison lambdas as a DiffUtil item callback; when a lambda is absent, that
 * check falls back to equals, so both checks then give the same answer.
 */
package com.dalsalor.yiyuan.utils.adapter

import androidx.recyclerview.widget.DiffUtil

class CommonDiffCallback<T : Any>(
    private val areItemsTheSame: ((old: T, new: T) -> Boolean)? = null,
    private val areContentsTheSame: ((old: T, new: T) -> Boolean)? = null
) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return areItemsTheSame?.invoke(oldItem, newItem) ?: (oldItem == newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return areContentsTheSame?.invoke(oldItem, newItem) ?: (oldItem == newItem)
    }

}
