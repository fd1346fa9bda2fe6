/*
 * Lets one optional listener draw on the canvas after the children are drawn. Setting a new
 * listener replaces the old one, and passing null stops the callbacks.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

open class OnDrawListenLayout : FrameLayout {

    private var onDrawListener: OnDrawListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A ViewGroup may skip onDraw when it has no background, but dispatchDraw still runs, so the
     * hook fires for plain containers too.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        // The children draw first, so the listener's drawing appears on top of them.
        super.dispatchDraw(canvas)
        onDrawListener?.onDraw(canvas)
    }

    fun setOnDrawListener(onDrawListener: OnDrawListener?) {
        this.onDrawListener = onDrawListener
    }

    interface OnDrawListener {
        fun onDraw(canvas: Canvas)
    }
}
