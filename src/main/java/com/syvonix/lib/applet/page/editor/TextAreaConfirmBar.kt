package com.syvonix.lib.applet.page.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.syvonix.lib.applet.R

/**
 * The bar over the keyboard of a <textarea> that has show-confirm-bar: its button confirms the
 * text. Hidden until a textarea's keyboard comes up.
 */
@SuppressLint("ViewConstructor")
class TextAreaConfirmBar(context: Context, onConfirm: () -> Unit) : FrameLayout(context) {

    init {
        setBackgroundColor(Color.parseColor("#F7F7F7"))
        val padding = (16 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            setText(R.string.fin_applet_confirm)
            setTextColor(Color.parseColor("#1AAD19"))
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(padding, 0, padding, 0)
            setOnClickListener { onConfirm() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        visibility = GONE
    }

    /** The height the bar adds over the keyboard (its fixed layout height). */
    fun getConfirmBarHeight(): Int = layoutParams?.height?.coerceAtLeast(0) ?: 0

    /** Shows the bar right over a keyboard of the given height. */
    fun show(keyboardHeight: Int) {
        (layoutParams as? LayoutParams)?.let {
            it.bottomMargin = keyboardHeight
            layoutParams = it
        }
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
