package com.syvonix.lib.applet.gifview

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder

/**
 * Plays GIF data frame by frame on the main thread (Glide's GIF decoder), handing each frame to
 * the listener; width and height are the GIF's, 0 before load.
 */
class GifAdapter {

    interface BitmapListener {
        fun onBitmap(bitmap: Bitmap)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var decoder: StandardGifDecoder? = null
    private var listener: BitmapListener? = null
    private var running = false

    val width: Int
        get() = decoder?.width ?: 0

    val height: Int
        get() = decoder?.height ?: 0

    private val frameTask = object : Runnable {
        override fun run() {
            val gif = decoder ?: return
            if (!running) return
            gif.advance()
            val frame = gif.nextFrame
            if (frame != null) {
                listener?.onBitmap(frame)
            }
            handler.postDelayed(this, gif.nextDelay.coerceAtLeast(MIN_DELAY).toLong())
        }
    }

    fun setBitmapListener(listener: BitmapListener?) {
        this.listener = listener
    }

    /** Replaces the played data; playing continues with the new GIF if it was running. */
    fun load(data: ByteArray) {
        handler.removeCallbacks(frameTask)
        decoder?.clear()
        decoder = StandardGifDecoder(bitmapProvider).apply { read(data) }
        if (running) {
            handler.post(frameTask)
        }
    }

    fun start() {
        if (running) return
        running = true
        handler.post(frameTask)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(frameTask)
    }

    fun release() {
        stop()
        decoder?.clear()
        decoder = null
    }

    private val bitmapProvider = object : GifDecoder.BitmapProvider {
        override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap =
            Bitmap.createBitmap(width, height, config)

        override fun release(bitmap: Bitmap) {}

        override fun obtainByteArray(size: Int): ByteArray = ByteArray(size)

        override fun release(bytes: ByteArray) {}

        override fun obtainIntArray(size: Int): IntArray = IntArray(size)

        override fun release(array: IntArray) {}
    }

    companion object {
        /** A floor for the frame delay, so GIFs with zero delays do not spin. */
        private const val MIN_DELAY = 20
    }
}
