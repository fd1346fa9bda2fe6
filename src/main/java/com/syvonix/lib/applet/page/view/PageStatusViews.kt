/*
 * Two overlay views for a page, both created hidden: PageErrorView stacks a title over a retry
 * glyph, and PageToastView shows a message on a dark rounded box in its centre. Neither hides
 * itself on a timer. The error view has no method that shows it, so its owner sets its visibility,
 * while the toast is shown and hidden only through show and hide.
 */
package com.syvonix.lib.applet.page.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/** What a page shows instead of its content when it failed: a title and, when it may, a retry. */
class PageErrorView(context: Context) : LinearLayout(context) {

    private val titleView = TextView(context)
    private val retryView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        titleView.setTextColor(Color.DKGRAY)
        titleView.gravity = Gravity.CENTER
        retryView.text = "\u21bb"
        retryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        retryView.gravity = Gravity.CENTER
        addView(titleView)
        addView(retryView)
        visibility = GONE
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * A hidden retry glyph also takes no taps, since GONE views get no clicks.
     */
    fun setRetryVisible(visible: Boolean) {
        retryView.visibility = if (visible) VISIBLE else GONE
    }

    fun setOnRetryClickListener(listener: OnClickListener?) {
        retryView.setOnClickListener(listener)
    }
}

/** A short message over a page (the page's showToast), until it is hidden. */
class PageToastView(context: Context) : FrameLayout(context) {

    private val textView = TextView(context)

    init {
        val dp = resources.displayMetrics.density
        textView.setTextColor(Color.WHITE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val pad = Math.round(12 * dp)
        textView.setPadding(pad, pad, pad, pad)
        textView.background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = 6 * dp
        }
        // Wraps its text and is centred in this layout.
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = GONE
    }

    /**
     * Sets the text and shows the view; it stays until hide is called.
     */
    fun show(text: CharSequence?) {
        textView.text = text
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
