/*
 * A white refresh header that centres a spinner with a status line beside it, and moves both
 * through the refresh lifecycle. The caller reports progress through onPrepare, onScroll,
 * onRefresh, onComplete and onReset. Those calls swap the text between the pull tip, the release
 * tip and the loading text, and start or stop the spinner. onScroll keeps a willRefresh flag so
 * the text changes only when the drag crosses the full threshold. The refresh height is the
 * header's own laid-out height, and the drag limit is four times that.
 */
package com.syvonix.lib.applet.page.view.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.util.dpToPx
import com.syvonix.lib.applet.util.pxToSp

internal class DefaultRefreshHeader(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    RefreshHeader {

    val chrysanthemumView: ChrysanthemumView
    val textView: TextView

    init {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))

        val centerLayout = FrameLayout(context)
        // addView with a width and height builds this FrameLayout's default params, so the cast to
        // FrameLayout.LayoutParams holds and the wrapped block can be centred by gravity.
        addView(centerLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (centerLayout.layoutParams as LayoutParams).gravity = Gravity.CENTER

        val contentLayout = RelativeLayout(context)
        centerLayout.addView(
            contentLayout,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                // These margins are part of the wrap-content size, so they set how tall the header
                // is, and therefore getHeaderHeight.
                it.topMargin = dpToPx(32)
                it.bottomMargin = dpToPx(40)
            }
        )

        chrysanthemumView = ChrysanthemumView(context).apply {
            // The id is what the END_OF rule below uses to place the text after the spinner.
            id = R.id.refresh_header_chrysanthemum_view
        }
        contentLayout.addView(
            chrysanthemumView,
            RelativeLayout.LayoutParams(dpToPx(20), dpToPx(20)).also {
                it.addRule(RelativeLayout.CENTER_VERTICAL)
            }
        )

        textView = TextView(context).apply {
            textSize = this@DefaultRefreshHeader.pxToSp(36).toFloat()
            setText(R.string.fin_applet_pull_down_pulling_tip)
            setTextColor(ContextCompat.getColor(context, R.color.color_888888))
        }
        contentLayout.addView(
            textView,
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.addRule(RelativeLayout.CENTER_VERTICAL)
                it.addRule(RelativeLayout.END_OF, chrysanthemumView.id)
                it.leftMargin = dpToPx(7)
            }
        )
    }

    override fun getShowDelay() = 0L

    override fun getHideDelay() = 0L

    /**
     * This is the laid-out height of the view, so it is 0 until the header has been measured.
     */
    override fun getHeaderHeight() = height

    /**
     * For example, a 120 px header allows a drag of up to 480 px.
     */
    override fun getMaxDragHeight() = height * 4

    override fun onRefresh(refreshLayout: SpHelper) {
        FLog.d(TAG, "onRefresh")
        chrysanthemumView.startAnimation()
        textView.setText(R.string.fin_applet_loading)
    }

    override fun onPrepare(refreshLayout: SpHelper) {
        FLog.d(TAG, "onPrepare")
        textView.setText(R.string.fin_applet_pull_down_pulling_tip)
    }

    /**
     * Only the spinner is stopped and success is ignored, so the loading text stays until onReset
     * or onPrepare puts back the pull tip.
     */
    override fun onComplete(refreshLayout: SpHelper, success: Boolean) {
        FLog.d(TAG, "onComplete")
        chrysanthemumView.stop()
    }

    override fun onReset(refreshLayout: SpHelper) {
        FLog.d(TAG, "onReset")
        textView.setText(R.string.fin_applet_pull_down_pulling_tip)
    }

    /**
     * This is true while the last scroll outside a refresh was at or past the threshold, so each
     * crossing sets the text just once.
     */
    private var willRefresh = false

    /**
     * While a refresh runs, the method returns early so the loading text stays. Otherwise, with
     * willRefresh false, percent 0.8 does nothing and 1.0 sets the release tip. A later 0.9 sets
     * the pull tip back.
     */
    override fun onScroll(refreshLayout: SpHelper, offset: Int, percent: Float, refreshing: Boolean) {
        FLog.d(TAG, "onScroll $offset $percent $refreshing $willRefresh")
        if (refreshing) {
            return
        }
        if (percent >= 1f && !willRefresh) {
            willRefresh = true
            textView.setText(R.string.fin_applet_pull_down_will_refresh_tip)
        } else if (percent < 1f && willRefresh) {
            willRefresh = false
            textView.setText(R.string.fin_applet_pull_down_pulling_tip)
        }
    }

    companion object {
        private const val TAG = "DefaultHeader"
    }
}
