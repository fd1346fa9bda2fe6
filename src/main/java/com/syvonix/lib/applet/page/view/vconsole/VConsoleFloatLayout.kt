/*
 * A full-screen overlay that hosts a draggable vConsole button and, when created, a web view
 * beneath it. Touches go to a ViewDragHelper driven by VConsoleDragCallback, which reads margin,
 * padding, topOffset and bottomOffset from here. setOffsets records the top and bottom insets and,
 * on request, pulls the button back inside them after layout and makes it visible.
 * updateButtonPosition snaps the button back to the right edge, above the bottom inset.
 */
package com.syvonix.lib.applet.page.view.vconsole

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.customview.widget.ViewDragHelper

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.util.dpToPx
import com.syvonix.lib.applet.util.spToPx
import kotlin.math.max

class VConsoleFloatLayout(context: Context) : FrameLayout(context) {

    val vConsoleBtn: TextView
    var vConsoleWebView: FinWebView? = null

    internal val margin = dpToPx(15)
    /**
     * Padding also sets how far the drag callback lets the button go past the layout edges.
     */
    internal val padding = spToPx(10.5f).toInt()

    private val dragHelper = ViewDragHelper.create(this, VConsoleDragCallback(this))

    internal var topOffset = 0
        private set

    internal var bottomOffset = 0
        private set

    init {
        vConsoleBtn = TextView(context).apply {
            // The button starts invisible; only setOffsets with update set to true reveals it.
            visibility = View.INVISIBLE
            setBackgroundResource(R.drawable.fin_applet_btn_console)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setTextColor(Color.WHITE)
            text = "vConsole"
        }
        addView(
            vConsoleBtn, LayoutParams(dpToPx(106), dpToPx(48)).also {
                it.gravity = Gravity.END or Gravity.BOTTOM
                it.bottomMargin = margin
            }
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The helper decides whether to intercept, so a drag that starts on the button takes over
        // events from the child views.
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Every event that reaches here is fed to the helper. Returning false leaves the event
        // unconsumed by this layout itself.
        return false
    }

    fun setOffsets(topOffset: Int, bottomOffset: Int, update: Boolean) {
        this.topOffset = topOffset
        this.bottomOffset = bottomOffset
        if (update) {
            // The work is posted so that it runs after pending layout, when height and the button
            // bounds are known. A height of 0 means nothing is laid out yet, so the button is left
            // as it is.
            post {
                val height = height
                if (height == 0) {
                    return@post
                }
                (vConsoleBtn.layoutParams as LayoutParams).also {
                    // This is the largest bottom margin that keeps the button top within topOffset
                    // minus padding. For example, height 2000, topOffset 100, button 144 and
                    // padding 30 give 1786.
                    val marginY = height - topOffset - vConsoleBtn.height + padding
                    if (it.bottomMargin > marginY) {
                        it.bottomMargin = max(marginY, margin)
                        vConsoleBtn.layoutParams = it
                    }
                    if (vConsoleBtn.bottom > marginY - bottomOffset) {
                        // This resets the margin to the same bottom clearance that
                        // updateButtonPosition uses.
                        it.bottomMargin = max(this.bottomOffset - padding, margin)
                        vConsoleBtn.layoutParams = it
                    }
                }
                // The button stays hidden while the console web view is visible.
                if (vConsoleWebView?.visibility != View.VISIBLE) {
                    vConsoleBtn.visibility = View.VISIBLE
                }
            }
        }
    }

    fun createWebView(): FinWebView {
        val finWebView = FinWebView(context).apply {
            visibility = View.GONE
            setBackgroundColor(Color.TRANSPARENT)
        }
        this.vConsoleWebView = finWebView
        // Index 0 puts the web view under the button, and it starts GONE. Keeping the reference
        // lets setOffsets check whether the web view is showing.
        addView(
            finWebView, 0, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        return finWebView
    }

    /**
     * Restoring END gravity puts the button back on the right edge, leaving out any left margin
     * from a drag. For example, bottomOffset 100, padding 30 and margin 45 give a bottom margin of
     * 70.
     */
    fun updateButtonPosition() {
        (vConsoleBtn.layoutParams as LayoutParams).also {
            it.gravity = Gravity.END or Gravity.BOTTOM
            it.bottomMargin = max(bottomOffset - padding, margin)
            vConsoleBtn.layoutParams = it
        }
    }

}
