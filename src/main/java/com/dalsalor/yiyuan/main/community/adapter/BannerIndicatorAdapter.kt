/*
 * Draws one dot per banner, each bound to a Boolean in indicatorList. updateSelection rewrites the
 * flags so that at most one is true, then redraws every dot.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerIndicatorBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BannerIndicatorViewHolder

/**
 * indicatorList is kept by reference, so updateSelection also changes the caller's list. Its size
 * sets the dot count.
 */
class BannerIndicatorAdapter(private val indicatorList:MutableList<Boolean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return  indicatorList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(selectedPosition: Int) {
        for ((index, _) in indicatorList.withIndex()) {
            indicatorList[index] = index == selectedPosition
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val indicatorViewHolder = holder as BannerIndicatorViewHolder
        indicatorViewHolder.binding.selected = indicatorList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommunityBannerIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerIndicatorViewHolder(binding)
    }

}
