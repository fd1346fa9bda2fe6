/*
 * Supplies an effectively endless pager whose pages alternate between the first two drawables of
 * the given list, each page inflated through FloatTipBannerViewHolder.
 */
package com.dalsalor.yiyuan.main.download.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemFloatTipBannerBinding

class FloatTipBannerAdapter(private val drawableIds: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Int.MAX_VALUE pages let the pager keep moving forward without reaching an end.
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Parity picks the drawable, so position 5 shows drawableIds[1]; the list needs at least
        // two entries.
        val actualPosition = if (position % 2 == 0) 0 else 1
        ((holder as FloatTipBannerViewHolder).binding.root).setImageResource(drawableIds[actualPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFloatTipBannerBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return FloatTipBannerViewHolder(binding)
    }
}
