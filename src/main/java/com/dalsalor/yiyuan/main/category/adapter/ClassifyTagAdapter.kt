/*
 * Shows one mixed list of section titles and game tags in a RecyclerView. ListAdapter diffs each
 * submitted list with ClassifyTagItemCallback. getItemViewType sorts each item by its class,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder binds only when the holder
 * and the item are of matching kinds. onItemClick must be assigned before the first tag row is
 * created.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsalor.yiyuan.main.category.adapter.diff.ClassifyTagItemCallback
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.category.GameTagTitleBean
import com.dalsalor.yiyuan.databinding.ItemClassifyTagBinding
import com.dalsalor.yiyuan.databinding.ItemClassifyTagTitleBinding
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.ClassifyTagTitleViewHolder
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.ClassifyTagViewHolder

class ClassifyTagAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        ClassifyTagItemCallback()
    ) {

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_TAG = 2
    }

    /**
     * Each tag holder reads this once when it is created, so reassigning it later only reaches
     * holders made afterwards. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClick: (GameTagBean) -> Unit

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return super.getItemViewType(position)
        // Only a GameTagTitleBean counts as a title; every other item, of any class, gets
        // TYPE_TAG.
        return if (item is GameTagTitleBean) {
            TYPE_TITLE
        } else {
            TYPE_TAG
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // A holder and an item of different kinds fall through both branches, and the row is not
        // rebound.
        if (holder is ClassifyTagTitleViewHolder && item is GameTagTitleBean) {
            holder.bind(item)
        } else if (holder is ClassifyTagViewHolder && item is GameTagBean) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TITLE) {
            ClassifyTagTitleViewHolder(
                ItemClassifyTagTitleBinding.inflate(
                    inflater, parent, false
                )
            )
        } else {
            ClassifyTagViewHolder(
                ItemClassifyTagBinding.inflate(
                    inflater, parent, false
                ),
                onItemClick
            )
        }
    }
}
