/*
 * An ImageView that shows GIF data by loading bytes into a GifAdapter and displaying each bitmap
 * the adapter reports. Callers load data with setGif and control playback with startAnimation and
 * stopAnimation. Detaching from the window releases the adapter.
 */
package com.syvonix.lib.applet.gifview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
internal class GifImageView constructor(context: Context, attrs: AttributeSet? = null)
    : ImageView(context, attrs) {

    private val gifAdapter by lazy {
        GifAdapter()
    }

    /**
     * Touching gifAdapter here creates the lazy instance during construction.
     */
    init {
        gifAdapter.setBitmapListener(object : GifAdapter.BitmapListener {
            override fun onBitmap(bitmap: Bitmap) {
                setImageBitmap(bitmap)
            }
        })
    }

    fun getGifWidth(): Int {
        return gifAdapter.width
    }

    fun getGifHeight(): Int {
        return gifAdapter.height
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gifAdapter.release()
    }

    fun setGif(data: ByteArray) {
        gifAdapter.load(data)
    }

    fun startAnimation() {
        gifAdapter.start()
    }

    fun stopAnimation() {
        gifAdapter.stop()
    }
}
