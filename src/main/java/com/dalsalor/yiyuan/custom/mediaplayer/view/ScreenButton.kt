/*
 * Image button that tracks whether the player is fullscreen and shows the matching enter or exit
 * icon. It starts in the non-fullscreen state.
 */
package com.dalsalor.yiyuan.custom.mediaplayer.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.norteria.kapaiougdt00.R

class ScreenButton(context: Context, attrs: AttributeSet) : AppCompatImageButton(context, attrs) {
    var fullscreen = false
        private set

    init {
        setScreenState(false)
    }

    /**
     * This is the only place the flag can be written, and it changes together with the icon.
     */
    fun setScreenState(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        val src = if (fullscreen) R.drawable.dkplayer_ic_action_fullscreen_exit else R.drawable.dkplayer_ic_action_fullscreen
        setImageResource(src)
    }
}
