/*
 * Header for SmartRefreshLayout pull-to-refresh that spins a loading image and swaps its status
 * text as the refresh state changes. The inflated binding and one looping animator are created
 * with the view, driven by onStateChanged and cancelled on detach.
 */
package com.dalsalor.yiyuan.main.home.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import com.dalsalor.yiyuan.databinding.ViewCommunityDetailRefreshHeaderBinding
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.scwang.smartrefresh.layout.api.RefreshLayout

class CommunityDetailRefreshHeader(
    context: Context
) : InternalAbstract(context, null, 0) {
    private val binding =
        ViewCommunityDetailRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One turn every 500 ms at a steady speed, restarting forever until it is paused or cancelled.
     */
    private val rotationAnimator = ObjectAnimator.ofFloat(binding.loadingImage, "rotation", 0f, 360f)
        .apply {
            duration = 500
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotationAnimator.cancel()
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        when (newState) {
            RefreshState.Refreshing -> {
                // isStarted stays true while paused, so a later refresh resumes from the paused
                // angle; after cancel on detach it is false, and start runs again.
                if (rotationAnimator.isStarted) {
                    rotationAnimator.resume()
                } else {
                    rotationAnimator.start()
                }
            }
            else -> {
                rotationAnimator.pause()
            }
        }
        // States other than these three keep the previous text.
        when (newState) {
            RefreshState.Refreshing -> {
                binding.contentText.text = "正在刷新数据"
            }
            RefreshState.None -> {
                binding.contentText.text = "下拉刷新数据"
            }
            RefreshState.RefreshFinish -> {
                binding.contentText.text = "刷新完成"
            }
            else -> {

            }
        }
    }
}
