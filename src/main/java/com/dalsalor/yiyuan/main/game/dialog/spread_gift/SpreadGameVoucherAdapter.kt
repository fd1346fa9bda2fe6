/*
 * Shows a list of strings as voucher rows in a RecyclerView. Each list passed to submitList is
 * diffed with CommonDiffCallback, and each visible row gets a SpreadGameVoucherViewHolder built
 * here and filled by its bind method.
 */
package com.dalsalor.yiyuan.main.game.dialog.spread_gift

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.dalsalor.yiyuan.databinding.ItemSpreadGameVoucherBinding
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class SpreadGameVoucherAdapter : ListAdapter<String,SpreadGameVoucherViewHolder>(CommonDiffCallback<String>()){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpreadGameVoucherViewHolder {
        val binding = ItemSpreadGameVoucherBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SpreadGameVoucherViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpreadGameVoucherViewHolder, position: Int) {
        // getItem reads from the list last committed by submitList, so position indexes that list,
        // not any list still being diffed.
        holder.bind(getItem(position))
    }
}
