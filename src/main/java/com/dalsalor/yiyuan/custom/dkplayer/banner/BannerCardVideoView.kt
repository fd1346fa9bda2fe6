/*
 * Hosts a muted banner video inside an inflated card layout. The constructor wires a
 * BannerVideoController into a BannerPlayerView. startVideo rewrites the URL, runs it through the
 * CacheHolder proxy, starts playback and puts the player at the bottom of binding.container.
 * binding.pv is attached to the controller as a component and takes the thumbnail path from
 * setThumb. pause, resume, isPlaying and setScaleType forward to the player; release frees it and
 * empties the container, so a later startVideo adds the player back.
 */
package com.dalsalor.yiyuan.custom.dkplayer.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView
import com.dalsalor.yiyuan.databinding.LayoutBannerCardVideoViewBinding
import com.dalsalor.yiyuan.utils.TaskUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norteria.kapaiougdt00.R
import app.cache.CacheHolder
import java.net.URLEncoder

/**
 * 游戏卡片视频view
 */
class BannerCardVideoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * Inflated and attached to this view at construction: container holds the player view, and pv
     * gets setThumb paths and is attached to the controller on each start.
     */
    val binding: LayoutBannerCardVideoViewBinding =
        LayoutBannerCardVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val videoController = BannerVideoController(context)
    private val playerView = BannerPlayerView(context)

    init {
        // Orientation handling is switched off for the banner controller, in line with
        // BannerPlayerView returning false from isAutoRotateEnabled.
        videoController.setEnableOrientation(false)
        playerView.setVideoController(videoController)
    }

    /**
     * 设置大图背景 占位图
     */
    private fun setVideoBackground(imgUrl: String?) {
        if (imgUrl.isNullOrEmpty()) {
            return
        }
        // The placeholder is set on both the player container and the card container, and stays
        // there until Glide delivers the real image.
        val drawable = context.getDrawable(R.drawable.ic_loading_placeholder)
        playerView.setBackGroundDrawable(drawable)
        binding.container.background = drawable
        // submit() loads without a target view, so this listener is the only place the image is
        // applied; returning false in both callbacks keeps Glide's own handling.
        Glide.with(context).load(imgUrl).listener(object : RequestListener<Drawable?> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable?>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource == null) return false
                // The loaded drawable is applied through TaskUtils.instance.post rather than
                // directly inside the Glide callback.
                TaskUtils.instance.post {
                    playerView.setBackGroundDrawable(resource)
                    binding.container.background = resource
                }
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }).submit()
    }

    /**
     * Plays once without looping, unlike startVideo, whose default loops.
     */
    fun playVideo(videoUrl: String){
        startVideo(videoUrl, false)
    }

    fun release() {
        playerView.releasePlayer()
        binding.container.removeAllViews()
    }

    fun setScaleType(scaleType: Int) {
        playerView.setScreenScaleType(scaleType)
    }

    /**
     * A null listener is ignored, so any listener set before stays on the player.
     */
    fun setStateChangeListener(listener: VideoEnableSensorView.StateChangeListener?) {
        if (listener != null) {
            playerView.setOnStateChangeListener(listener)
        }
    }

    fun setThumb(imgPath: String) {
        binding.pv.setThumbView(imgPath)
    }


    fun isPlaying(): Boolean{
        return playerView.isPlaying
    }

    fun startVideo(videoPath: String, enableLoop: Boolean = true) {
        var videoTemp = videoPath
        videoTemp = URLEncoder.encode(videoTemp, "UTF-8");
        videoTemp = videoTemp.replace("%3A", ":")
        videoTemp = videoTemp.replace("%2F", "/")
        videoTemp = videoTemp.replace("%3F", "?")
        videoTemp = videoTemp.replace("%3D", "=")
        videoTemp = videoTemp.replace("%26", "&")
        videoTemp = videoTemp.replace("+", "%20")
        // The player is given the URL returned by getProxyUrl of the shared cache, not the encoded
        // URL itself.
        videoTemp = CacheHolder.getCache().cache.getProxyUrl(videoTemp)

        // Banner playback takes no audio focus and is muted right after start().
        playerView.setEnableAudioFocus(false)
        playerView.setUrl(videoTemp)
        playerView.setLooping(enableLoop)
        playerView.start()
        playerView.setMute(true)
        videoController.attachComponent(binding.pv, true)
        // The player is added only when it has no parent, so repeated starts do not add it twice;
        // index 0 keeps it beneath the container's other children.
        if(playerView.parent != null){

        }else{
            binding.container.addView(playerView, 0)
        }
    }

    /**
     * 暂停视频播放
     */
    fun pause() {
        playerView.pause()
    }

    /**
     * 继续视频播放
     */
    fun resume() {
        playerView.resume()
    }

}
