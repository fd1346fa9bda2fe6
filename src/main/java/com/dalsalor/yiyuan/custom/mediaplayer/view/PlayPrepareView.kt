/*
 * Overlay shown over a video before and between playback, holding a thumbnail, a loading indicator
 * and a start button. Once setPlayManager is called, it observes the manager's playback state for
 * the hosting activity's lifecycle and shows or hides those views for each state. The start button
 * asks the manager to play the next item. setThumbView loads a thumbnail and stores its URL so the
 * idle state can reload it.
 */
package com.dalsalor.yiyuan.custom.mediaplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.custom.mediaplayer.CustomPlaybackState
import com.dalsalor.yiyuan.custom.mediaplayer.PlayerManager
import com.dalsalor.yiyuan.databinding.YiyuanLayoutPrepareViewBinding
import com.bumptech.glide.Glide

/**
 * ================================================
 * 类描述：VideoView准备页面
 * ================================================
 */
class PlayPrepareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last URL passed to setThumbView; it is reloaded into the thumbnail each time the state turns
     * idle.
     */
    private var thumbUrl: String? = ""

    /**
     * Inflates the layout and attaches it to this view on first access, so the views exist before
     * any state or thumbnail is applied.
     */
    private val bindingLazy = lazy {
        YiyuanLayoutPrepareViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setPlayManager(playerManager: PlayerManager) {

        // The cast needs the view's context to be an AppCompatActivity and throws
        // ClassCastException otherwise. The observer is removed when that activity is destroyed.
        playerManager.state.observe(context as AppCompatActivity) {
            with(bindingLazy.value){
                when (it) {
                    CustomPlaybackState.STATE_IDLE -> {
                        Glide.with(context).load(thumbUrl).into(thumb)
                        container.visibility = View.VISIBLE
                        loading.visibility = View.GONE
                        startPlay.visibility = View.VISIBLE
                        thumb.visibility = VISIBLE
                    }

                    CustomPlaybackState.LOADING -> {
                        loading.visibility = View.VISIBLE
                        startPlay.visibility = View.GONE
                    }

                    CustomPlaybackState.PLAYING -> {
                        container.visibility = View.GONE
                        loading.visibility = View.GONE
                    }

                    CustomPlaybackState.PAUSED -> {
                        startPlay.visibility = View.VISIBLE
                        loading.visibility = View.GONE
                    }

                    CustomPlaybackState.ERROR -> {
                        container.visibility = View.GONE
                        loading.visibility = View.GONE
                    }

                    CustomPlaybackState.ENDED -> {
                        container.visibility = View.GONE

                        loading.visibility = View.GONE
                    }
                    else -> {

                    }
                }
            }

        }

        bindingLazy.value.startPlay.setOnClickListener {
            playerManager.playNext()
        }
    }

    fun getThumbView(): ImageView? = bindingLazy.value.thumb
    fun setThumbView(thumbUrl: String?) {
        Glide.with(context).load(thumbUrl).into(bindingLazy.value.thumb)
        this.thumbUrl = thumbUrl
    }
}
