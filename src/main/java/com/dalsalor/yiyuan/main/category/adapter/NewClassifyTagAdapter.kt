/*
 * Shows GameTagBean tags through ListAdapter, which diffs each submitted list against the current
 * one with ClassifyTagItemCallback and applies only the changed rows. submitTags is the entry
 * point for new data. Every holder created gets the onClickTag callback passed to the constructor.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.LayoutNewClassifyTagBinding
import com.dalsalor.yiyuan.main.category.adapter.diff.ClassifyTagItemCallback
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.NewClassifyTagViewHolder

/**
 * 分类标签适配器
 */
class NewClassifyTagAdapter(private val onClickTag: (gameTagBean: GameTagBean) -> Unit) : ListAdapter<Any, NewClassifyTagViewHolder>(ClassifyTagItemCallback()){

    /**
     * 更新数据集合
     */
    fun submitTags(tags: List<GameTagBean>){
        this.submitList(tags)
    }

    override fun onBindViewHolder(holder: NewClassifyTagViewHolder, position: Int) {
        // The item type is Any, so only GameTagBean entries are bound, and any other entry leaves
        // the holder as it was.
        val item = getItem(position) ?: return
        if (item is GameTagBean){
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewClassifyTagViewHolder {
        val binding = LayoutNewClassifyTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewClassifyTagViewHolder(binding, onClickTag)
    }
}
