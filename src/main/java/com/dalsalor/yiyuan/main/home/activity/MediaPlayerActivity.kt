/*
 * Plays a fixed sample video in a full-screen activity as soon as it is created, and releases the
 * player when the activity is destroyed.
 */
package com.dalsalor.yiyuan.main.home.activity

import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivityMediaPlayerBinding

class MediaPlayerActivity : BaseActivity() {

    private var binding: ActivityMediaPlayerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaPlayerBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Hides the status bar so the player fills the screen.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        binding?.playerView?.playVideo(
            "https://cdn.video.example/media/sample.mp4",
            true
        )
    }

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here frees the player's resources once the screen is gone.
        binding?.playerView?.releasePlayer()
    }
}
