/*
 * Shows one thumbnail of a comment's image grid and, when tapped, opens ImageReaderActivity at
 * that thumbnail's position with the whole URL list.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.LayoutGameInfoCommentImgItemBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.bumptech.glide.Glide

class GameInfoCommentImgViewHolder(var binding: LayoutGameInfoCommentImgItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, urlList: ArrayList<String>, totalWidth: Int) {
        Glide.with(binding.root.context)
            .load(urlList[position])
            .into(binding.imageView)

        // Reserves two 4dp gaps for three columns; with totalWidth 996px at density 3 this gives
        // (996 - 24) / 3 = 324px per tile.
        val spaceSize = DimensionUtils.dpToPx(binding.root.context, 4 * 2)
        val singleWidth = (totalWidth - spaceSize) / 3
        binding.imageView.layoutParams.width = singleWidth

        binding.root.setOnClickListener {
            ImageReaderActivity.startReader(binding.root.context, position, urlList)
        }
    }

}
