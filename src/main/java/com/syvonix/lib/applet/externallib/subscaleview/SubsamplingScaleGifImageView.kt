/*
 * Shows an animated GIF inside a zoomable, pannable image view by passing each bitmap that
 * GifAdapter delivers to setImage. Callers load bytes with setGif, then control playback with
 * startGif and stopGif; the adapter is released when the view is detached from the window. Touches
 * are checked for short presses that barely move, which fire a tap callback, and every event still
 * goes to the base class so zoom and pan keep working.
 */
package com.syvonix.lib.applet.externallib.subscaleview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.syvonix.lib.applet.gifview.GifAdapter
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlin.math.abs

/**
 * Gif 图片显示 View
 */
class SubsamplingScaleGifImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SubsamplingScaleImageView(context, attrs) {

    private val gifAdapter: GifAdapter by lazy {
        GifAdapter()
    }

    /**
     * Converted to float so it can be compared directly with touch coordinate deltas.
     */
    private val scaledTouchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    init {
        // The listener is registered at construction, so each delivered bitmap replaces the
        // displayed image.
        gifAdapter.setBitmapListener(
            object : GifAdapter.BitmapListener {
                override fun onBitmap(bitmap: Bitmap) {
                    setImage(ImageSource.bitmap(bitmap))
                }
            }
        )
    }

    fun setGif(data: ByteArray) {
        gifAdapter.load(data)
    }

    fun startGif() {
        gifAdapter.start()
    }

    fun stopGif() {
        gifAdapter.stop()
    }

    fun getGifHeight() = gifAdapter.height

    fun getGifWidth() = gifAdapter.width

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gifAdapter.release()
    }

    interface OnTapListener {
        fun onTap()
    }

    private var onTapListener: OnTapListener? = null

    fun setOnTapListener(onTapListener: OnTapListener) {
        this.onTapListener = onTapListener
    }

    private var downX = 0f
    private var downY = 0f
    /**
     * Set on each press and cleared once the finger drifts past the slop on either axis.
     */
    private var tapCandidate = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                tapCandidate = true
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, with a slop of 8 px, a 10 px horizontal drift cancels the tap.
                if (abs(event.x - downX) > scaledTouchSlop || abs(event.y - downY) > scaledTouchSlop) {
                    tapCandidate = false
                }
            }
            MotionEvent.ACTION_UP -> {
                // 按下到抬起不足 200ms 且未移动超过阈值，视为点击
                if (event.eventTime - event.downTime < 200 && tapCandidate) {
                    onTapListener?.onTap()
                }
            }
            else -> {
                // do nothing
            }
        }
        // Tap detection never consumes the event, so base-class gestures are unaffected.
        return super.onTouchEvent(event)
    }

    companion object

}
