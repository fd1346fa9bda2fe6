/*
 * Player controller built on a gesture- and sensor-enabled base controller. It supplies its own
 * layout and looks up a progress bar in initView. It then shows that bar only for playback states
 * 1 and 6, hiding it for the other listed states.
 */
package com.dalsalor.yiyuan.custom.dkplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import com.dalsalor.yiyuan.custom.dkplayer.base.GestureVideoEnableSensorController
import com.norteria.kapaiougdt00.R

class DkPlayerController : GestureVideoEnableSensorController, View.OnClickListener {
    private var loadingBar: ProgressBar? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 1
    ) : super(context, attrs, defStyleAttr)

    // 绑定custom布局
    override fun getLayoutId(): Int {
        return R.layout.dkplayer_layout_standard_controller
    }

    override fun initView() {
        super.initView()
        // The bar's id comes from another library's R class. loadingBar stays null until this
        // runs, and onPlayStateChanged dereferences it with !!, so state callbacks must arrive
        // after initView.
        loadingBar = findViewById(com.luck.picture.lib.R.id.loading)
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        // player播放状态
        when (playState) {
            -1, 2, 3, 4, 7 -> loadingBar!!.visibility = View.GONE

            0 -> loadingBar!!.visibility = View.GONE

            // 仅在这两种状态下显示加载进度
            1, 6 -> loadingBar!!.visibility = View.VISIBLE

            5 -> loadingBar!!.visibility = View.GONE

            else -> {}
        }
    }

    //释放资源
    fun releasePlayer() {
        // Calls the base class release.
        super.release()
    }

    override fun onClick(v: View?) {

    }
}
