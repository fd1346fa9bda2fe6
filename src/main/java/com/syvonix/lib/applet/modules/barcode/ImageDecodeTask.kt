package com.syvonix.lib.applet.modules.barcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.journeyapps.barcodescanner.Decoder

/**
 * Decodes a picture picked from the gallery on its own thread and reports to the handler as a
 * live scan does: 1004 with the Result, or 1003 when the picture can't be read or holds no code.
 */
class ImageDecodeTask(
    context: Context,
    private val uri: Uri?,
    private val decoder: Decoder,
    private val handler: Handler
) : Thread("ImageDecodeTask") {

    private val contentResolver = context.applicationContext.contentResolver

    override fun run() {
        val result = try {
            uri?.let { decode(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (result != null) {
            handler.obtainMessage(1004, result).sendToTarget()
        } else {
            handler.sendEmptyMessage(1003)
        }
    }

    private fun decode(uri: Uri): Result? {
        val bitmap = loadBitmap(uri) ?: return null
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        bitmap.recycle()
        return decoder.decode(RGBLuminanceSource(width, height, pixels))
    }

    /** Large photos are sampled down so that the longer side stays within MAX_SIDE pixels. */
    private fun loadBitmap(uri: Uri): Bitmap? {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null
        }
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    companion object {
        private const val MAX_SIDE = 1280
    }
}
