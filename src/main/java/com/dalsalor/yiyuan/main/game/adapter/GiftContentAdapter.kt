/*
 * Lays out gift content entries, each with an icon loaded through Glide and a description. Widths
 * are set so three items share the screen width after a fixed margin.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.GameReserveGiftInfo
import com.dalsalor.yiyuan.databinding.ItemGiftContentBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.bumptech.glide.Glide

class GiftContentAdapter(
    private val items: List<GameReserveGiftInfo.ContentExtendList>,
):RecyclerView.Adapter<GiftContentAdapter.Holder>() {

    class Holder(val binding: ItemGiftContentBinding):RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Width is the screen width minus 72dp, divided by three. For example, on a 1080px screen
         * where 72dp is 216px, this gives (1080 - 216) / 3 = 288px; integer division drops any
         * remainder.
         */
        val itemWidth = (DimensionUtils.getScreenWidth(holder.binding.root.context) - DimensionUtils.dpToPx(holder.binding.root.context,72)) / 3
        /**
         * The root's existing layout params object is changed in place rather than replaced.
         */
        val params = holder.binding.root.layoutParams
        params.width = itemWidth
        val item = items[position]
        Glide.with(holder.binding.root.context).load(item.giftIconExtend).into(holder.binding.ivIcon)
        holder.binding.tvDesc.text = item.giftContentExtend
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemGiftContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

}
