/*
 * Shows one landscape banner image. bind sets the card height given by the caller, loads the URL
 * through GlideEngine, and on tap reports the URL and adapter position to the listener.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.LayoutGameInfoLandBannerImgBinding

import app.util3.GlideEngine

import x0.BannerListener

class GameInfoBannerLandsViewHolder(var binding: LayoutGameInfoLandBannerImgBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int, imgUrlString: String,
        height: Int, bannerListener: BannerListener?
    ) {
        binding.bannerCard.layoutParams.height = height
        GlideEngine.getInstance()
            .loadImage(binding.root.context, imgUrlString, binding.ivBanner)

        // With a null listener the tap does nothing.
        binding.root.setOnClickListener {
            bannerListener?.onImageClick(imgUrlString, position)
        }
    }
}
