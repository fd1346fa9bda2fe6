/*
 * Image button that holds a muted flag and shows the volume icon matching it. Construction puts it
 * in the muted state.
 */
package com.dalsalor.yiyuan.custom.mediaplayer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import com.norteria.kapaiougdt00.R

class MuteButton(context: Context, attrs: AttributeSet) : AppCompatImageButton(context, attrs) {
    var muted = false
        private set

    init {
        setMuteState(true)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * Updates only the flag and leaves the icon as it was; use setMuteState to keep the two in
     * step.
     */
    fun setMute(mute: Boolean) {
        muted = mute
    }

    fun setMuteState(mute: Boolean) {
        val tmpIv: Int = if (mute) R.drawable.iv_dkplayer_volume else R.drawable.iv_dkplayer_volume_open
        muted = mute
        setImageResource(tmpIv)
    }
}
