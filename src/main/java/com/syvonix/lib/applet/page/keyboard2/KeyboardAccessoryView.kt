/*
 * A single accessory bar built from KeyboardAccessoryParams: its height comes from the style and
 * is applied on attach or when params change, while the manager drives its visibility and bottom
 * margin. It uses the params' id as its view tag and consumes every touch it receives.
 */
package com.syvonix.lib.applet.page.keyboard2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.util.DimensionUtils
import com.syvonix.lib.applet.util.orZero
import com.syvonix.lib.applet.model.KeyboardAccessoryParams
import com.syvonix.lib.applet.model.KeyboardAccessoryStyle
import com.syvonix.lib.applet.modules.log.FLog

class KeyboardAccessoryView : FrameLayout {

    companion object {
        private const val defaultHeight = 200f
        private const val TAG = "KeyboardAccessory"
    }

    /**
     * params is lateinit, so a view made with the other constructor throws when onAttachedToWindow
     * reads it.
     */
    constructor(context: Context, params: KeyboardAccessoryParams) : this(context) {
        this.params = params
        this.tag = params.id
    }

    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs)

    lateinit var params: KeyboardAccessoryParams

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyStyle(params.style)
    }

    /**
     * Since the bar consumes the events, touches on it never reach the parent
     * KeyboardAccessoryLayout's onTouchEvent, so dragging on a bar does not close the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 拦截所有触摸事件
        return true
    }

    fun updateParams(keyboardAccessoryParams: KeyboardAccessoryParams) {
        FLog.d(
            TAG,
            "update\r\nkeyboardAccessoryParams : $keyboardAccessoryParams\r\nparams: $keyboardAccessoryParams"
        )
        // New params are stored only when a non-null style differs or the hide flag changes; e.g.
        // a null style with hide going false to true stores them and resets the height to 200 dp.
        if (keyboardAccessoryParams == this.params) {
            return
        }
        val oldStyle = this.params.style
        val newStyle = keyboardAccessoryParams.style
        if (newStyle == null || newStyle == oldStyle) {
            if (this.params.hide == keyboardAccessoryParams.hide) {
                return
            }
        }
        this.params = keyboardAccessoryParams
        applyStyle(newStyle)
    }

    fun hide() {
        visibility = View.GONE
    }

    fun applyBottomMargin(bottomMargin: Int) {
        visibility = if (params.hide) View.GONE else View.VISIBLE
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        requestLayout()
    }

    fun applyStyle(style: KeyboardAccessoryStyle?) {
        // The unchecked cast needs FrameLayout.LayoutParams, which the manager's addView supplies.
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A missing or zero height falls back to the 200 dp default before being converted
        // to pixels.
        layoutParams.height = DimensionUtils.dpToPx(
            context,
            style?.height.orZero().takeIf { it > 0f } ?: defaultHeight
        )
        requestLayout()
    }
}
