package com.syvonix.lib.applet.page.view.moremenu

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R

/**
 * The applet's "more" menu: a panel over a dimmed page (forward to others when the applet allows
 * it, cancel). It asks its listener about the page it is shown for and tells it when the forward
 * part of the menu shows or hides.
 */
class MoreMenu private constructor(context: Context) : FrameLayout(context) {

    interface MoreMenuListener {
        /** The URL of the page's web-view component when it shows one, else null. */
        fun getCurrentUrl(): String?
        fun getWebViewId(): Int
        fun getPagePath(): String?
        fun onForwardMenuChanged(isShow: Boolean)
    }

    private var listener: MoreMenuListener? = null
    private var showForwardMenu: Boolean? = null
    private val panel = LinearLayout(context)
    private val forwardItem = createItem("\u8f6c\u53d1")

    init {
        val dp = resources.displayMetrics.density
        setBackgroundColor(Color.parseColor("#66000000"))
        visibility = GONE
        setOnClickListener { hide() }
        panel.orientation = LinearLayout.VERTICAL
        panel.setBackgroundColor(Color.WHITE)
        panel.isClickable = true
        panel.addView(forwardItem, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.round(52 * dp)))
        val cancel = createItem(context.getString(R.string.fin_applet_cancel))
        cancel.setOnClickListener { hide() }
        panel.addView(cancel, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.round(52 * dp)))
        addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    private fun createItem(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    fun setMoreMenuListener(listener: MoreMenuListener?) {
        this.listener = listener
    }

    /** Whether the applet (its showShareMenu / hideShareMenu calls) allows forwarding; null: not said. */
    fun setShowForwardMenuByAppletApi(show: Boolean?) {
        showForwardMenu = show
    }

    fun isShowForwardMenu(): Boolean? = showForwardMenu

    fun setOnForwardClickListener(listener: OnClickListener?) {
        forwardItem.setOnClickListener(listener)
    }

    fun show() {
        val forward = showForwardMenu == true
        forwardItem.visibility = if (forward) VISIBLE else GONE
        visibility = VISIBLE
        listener?.onForwardMenuChanged(true)
    }

    fun hide() {
        if (visibility != VISIBLE) return
        visibility = GONE
        listener?.onForwardMenuChanged(false)
    }

    fun toggle() {
        if (visibility == VISIBLE) hide() else show()
    }

    /** In landscape the panel takes half the width at the right edge, in portrait the full width. */
    fun onOrientationChanged(orientation: Int) {
        val params = panel.layoutParams as LayoutParams
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = resources.displayMetrics.widthPixels / 2
            params.gravity = Gravity.BOTTOM or Gravity.END
        } else {
            params.width = LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
        }
        panel.layoutParams = params
    }

    companion object {
        @JvmStatic
        fun create(context: Context): MoreMenu = MoreMenu(context)
    }
}
