/*
 * Drives a pull-to-refresh header whose two animated views swap as the refresh layout changes
 * state. onStateChanged shows the drag animation while idle or pulling and the loading animation
 * once release is armed, and it sets the hint text and starts or stops the loading animation.
 * onMoving scrubs the drag animation from the pull percent. Both methods work only through the
 * inflated binding's views.
 */
package com.dalsalor.yiyuan.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.databinding.LayoutSecondFloorRefreshHeaderBinding
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader

/**
 * 二楼刷新头
 *
 */
class SecondFloorRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : InternalAbstract(context, attrs, defStyle), RefreshHeader {

    /**
     * The two-argument inflate attaches the layout's views directly to this header.
     */
    val binding =
        LayoutSecondFloorRefreshHeaderBinding.inflate(LayoutInflater.from(context), this)

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.None -> {
                binding.viewMoving.visibility = VISIBLE
                binding.viewLoading.visibility = GONE
            }
            RefreshState.PullDownToRefresh -> {
                // Pull-down only resets the views when it comes back from ReleaseToRefresh; on the
                // first entry from None, the None branch has already set them.
                if (oldState == RefreshState.ReleaseToRefresh) {
                    //下拉刷新
                    binding.viewMoving.visibility = VISIBLE
                    binding.viewLoading.visibility = GONE
                }
            }
            RefreshState.ReleaseToRefresh -> {
                //松手刷新
                binding.viewMoving.visibility = GONE
                binding.viewLoading.visibility = VISIBLE
                // Rewinds the loading view so it plays from its start when Refreshing calls
                // playAnimation.
                binding.viewLoading.progress = 0F
            }
            else -> {
            }
        }

        // A second pass over the same state handles text and playback; ReleaseToRefresh only
        // changes the text, and playback starts at Refreshing.
        when (newState) {
            RefreshState.ReleaseToRefresh -> {
                //松开刷新
                binding.loadingText.text = "释放刷新"
            }
            RefreshState.Refreshing -> {
                //加载中
                binding.viewLoading.playAnimation()
                binding.loadingText.text = "加载中..."
            }
            RefreshState.PullDownToRefresh -> {
                //下拉刷新
                if (oldState == RefreshState.ReleaseToRefresh) {
                    binding.viewLoading.cancelAnimation()
                    binding.loadingText.text = "下拉刷新"
                }
            }
            RefreshState.None -> {
                binding.viewLoading.cancelAnimation()
                binding.loadingText.text = "下拉刷新"
            }
            else -> {
                //其它
            }
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        // The first 30% of the pull does nothing; e.g. percent 0.8 gives progress 0.5, while
        // percent 0.2 gives -0.1 and falls to 0.
        val progress = percent - 0.3F
        // Beyond percent 1.3 the progress exceeds 1 and snaps back to 0; it also stays 0 while the
        // drag view is hidden.
        if (progress in 0F..1F && binding.viewMoving.isVisible) {
            binding.viewMoving.progress = progress
        } else {
            binding.viewMoving.progress = 0F
        }
    }
}
