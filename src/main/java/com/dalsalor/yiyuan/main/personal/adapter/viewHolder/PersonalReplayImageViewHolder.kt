/*
 * Shows one reply image in a grid: it sets the image view's width from the screen width, then
 * loads the URL with Glide. loadImage resizes before loading, so a recycled holder gets its width
 * again on each use.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemPersonalReplayImageLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalReplayImageAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

class PersonalReplayImageViewHolder(private val binding: ItemPersonalReplayImageLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * 设置图片宽度
     */
    private fun updateItemWidth(spandCount: Int, viewType: Int) {
        // The base padding is 2dp for each gap between columns plus 28dp.
        val padding = DimensionUtils.intDpToPxWithContext(2, binding.root.context) * (spandCount - 1) + DimensionUtils.intDpToPxWithContext(
            28, binding.root.context
        )

        // Items whose viewType equals PersonalReplayImageAdapter.initialValue get 46dp more.
        val paddingStart = if (viewType == PersonalReplayImageAdapter.initialValue) {
            padding + DimensionUtils.intDpToPxWithContext(46, binding.root.context)
        } else {
            padding
        }

        // The result is always split by three, whatever spandCount is. Example: at 3x density with
        // spandCount 3 and the other view type, the padding is 4dp + 28dp = 96px, so a 1080px
        // screen gives (1080 - 96) / 3 = 328px.
        val imageWidth = (DimensionUtils.getScreenWidth(binding.root.context) - paddingStart) / 3
        val params = binding.imageView.layoutParams
        params.width = imageWidth
    }

    fun loadImage(imageUrl: String, spandCount: Int, viewType: Int) {
        updateItemWidth(spandCount, viewType)
        // The loading placeholder stays on screen until Glide delivers the image.
        Glide.with(binding.root.context)
            .load(imageUrl)
            .placeholder(R.drawable.ic_loading_placeholder)
            .into(binding.imageView)
    }
}
