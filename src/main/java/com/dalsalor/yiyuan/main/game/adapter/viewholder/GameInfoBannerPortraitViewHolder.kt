/*
 * Shows one portrait banner image. It sets the card height from the caller, loads the URL through
 * GlideEngine into ivPortrait, and on tap passes the URL and position to the listener if one is
 * set.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.LayoutGameInfoPortraitBannerBinding

import app.util3.GlideEngine

import x0.BannerListener

class GameInfoBannerPortraitViewHolder(var binding: LayoutGameInfoPortraitBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, imgUrlString: String, height: Int, listener: BannerListener?) {
        binding.bannerCard.layoutParams.height = height
        GlideEngine.getInstance()
            .loadImage(binding.root.context, imgUrlString, binding.ivPortrait)

        binding.root.setOnClickListener {
            listener?.onImageClick(imgUrlString, position)
        }

    }
}
