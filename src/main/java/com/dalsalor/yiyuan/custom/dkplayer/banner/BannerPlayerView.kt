/*
 * Banner variant of VideoEnableSensorView on the IjkPlayer backend; it lets its owner set
 * playerContainer's background and turns off automatic rotation.
 */
package com.dalsalor.yiyuan.custom.dkplayer.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView
import com.dueeeke.videoplayer.ijk.IjkPlayer

class BannerPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : VideoEnableSensorView<IjkPlayer>(context, attrs, defStyle){

    /**
     * BannerCardVideoView uses this for the placeholder and then the loaded cover image.
     */
    fun setBackGroundDrawable(drawable: Drawable?){
        playerContainer.background = drawable
    }

    override fun isAutoRotateEnabled(): Boolean {
        return false
    }
}
