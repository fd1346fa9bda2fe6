/*
 * Shows a list of strings as gift rows in a RecyclerView. Callers pass the whole list to
 * submitList, which diffs it using CommonDiffCallback and then creates or rebinds a
 * SpreadGameGiftViewHolder for each visible row.
 */
package com.dalsalor.yiyuan.main.game.dialog.spread_gift

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.dalsalor.yiyuan.databinding.ItemSpreadGameGiftBinding
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class SpreadGameGiftAdapter : ListAdapter<String, SpreadGameGiftViewHolder>(CommonDiffCallback<String>()){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpreadGameGiftViewHolder {
        // attachToRoot is false because RecyclerView attaches each row itself; the parent is
        // passed only to supply layout params.
        val binding = ItemSpreadGameGiftBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SpreadGameGiftViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpreadGameGiftViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
