/*
 * Banner controller that keeps BaseEnableSensorController's behaviour and only supplies
 * layout_banner_video_controller as its layout; BannerCardVideoView creates one per card, disables
 * its orientation handling and attaches it to a BannerPlayerView.
 */
package com.dalsalor.yiyuan.custom.dkplayer.banner

import android.content.Context
import android.util.AttributeSet
import com.dalsalor.yiyuan.custom.dkplayer.base.BaseEnableSensorController
import com.norteria.kapaiougdt00.R

class BannerVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEnableSensorController(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int {
        return R.layout.layout_banner_video_controller
    }
}
