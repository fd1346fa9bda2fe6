package com.syvonix.lib.applet.media.video.cast.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** Told when the cast device popup opens and closes. */
interface CastingUIActionListener {
    fun onPopupShow()
    fun onPopupHide()
}

/**
 * The status bar a video shows while it is being cast: connecting, casting (playing / paused),
 * failed, or hidden once casting stops. It is added at the bottom of [container].
 */
class CastingBottomBarUIController(private val container: ViewGroup) {

    private val statusView = TextView(container.context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(0x99000000.toInt())
        gravity = Gravity.CENTER
        textSize = 12f
        visibility = View.GONE
    }

    private var castingStatusActive = false

    init {
        val density = container.resources.displayMetrics.density
        container.addView(statusView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (32 * density).toInt(), Gravity.BOTTOM))
    }

    private fun show(text: String) {
        statusView.text = text
        castingStatusActive = true
        statusView.visibility = View.VISIBLE
    }

    fun castConnectingUIShow() = show("Connecting…")

    fun castingUIShow() = show("Casting")

    fun castFailedUIShow() = show("Casting failed")

    fun onCastPlay() = show("Casting")

    fun onCastPause() = show("Casting (paused)")

    fun onCastStop() {
        castingStatusActive = false
        statusView.visibility = View.GONE
    }

    /** Hides the status while the popup is up; [isVideoFullscreen] tells which layout is shown. */
    fun setCastingStatusViewHide(isVideoFullscreen: Boolean, hide: Boolean) {
        statusView.visibility = if (hide || !castingStatusActive) View.GONE else View.VISIBLE
    }
}
