/*
 * Shows a video banner page by moving a shared player view into this row's container and wiring
 * its callbacks to a banner listener. When that player is already the container's first child,
 * setData only restarts playback; otherwise it reparents the player, starts the video and replaces
 * every listener.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import x0.BannerListener
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.databinding.ItemGameInfoNewBannerVideoBinding
import com.dueeeke.videoplayer.player.VideoViewManager
import com.dueeeke.videoplayer.util.PlayerUtils
import app.video.VideoClickListener

class GameInfoVideoBannerViewHolder(val binding: ItemGameInfoNewBannerVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the player from the latest setData call, possibly null.
     */
    var playerView: YiYuanPlayerView? = null

    fun setData(
        position: Int,
        playerView: YiYuanPlayerView?,
        headImg: String,
        videoUrl: String,
        height:Int,
        onItemEventListener: BannerListener?
    ){
        this.playerView = playerView
        binding.bannerCard.layoutParams.height = height
        if (binding.videoContainer.childCount == 0 || binding.videoContainer.getChildAt(0) != playerView) {
            if (playerView != null) {
                (playerView.parent as? ViewGroup)?.removeView(playerView)
                binding.videoContainer.removeAllViews()
                binding.videoContainer.addView(playerView)
            }
            playerView?.showControls()
            // network type 4 is mobile data
            val autoPlay: Boolean = (PlayerUtils.getNetworkType(binding.root.context) != 4
                    || VideoViewManager.instance().playOnMobileNetwork())
                    && position == 0
            playerView?.playVideo(videoUrl, autoPlay)
            playerView?.setThumbView(headImg)
            playerView?.setActionListener(object : VideoClickListener{
                override fun resetVideo() {
                }

                // A true restart flag reports a reset; false or null reports a pause.
                override fun onClickVideo(isRestart: Boolean?) {
                    if (isRestart == true) onItemEventListener?.onReset() else {
                        onItemEventListener?.onVideoPause()
                    }
                }

            })
            playerView?.setSoundBtnClickListener {
                onItemEventListener?.onVideoSoundClick()
            }
            playerView?.setFullscreenBtnClickListener {
                onItemEventListener?.onVideoFullScreenClick()
            }
            // The listener receives duration first and current position second, the reverse of the
            // player's order.
            playerView?.progressListener = { current, duration ->
                onItemEventListener?.onPlayProgress(duration, current)
            }
        } else playerView?.restartPlayback()
    }
}
