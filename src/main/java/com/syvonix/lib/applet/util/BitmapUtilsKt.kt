/*
 * Bitmap helpers: shrink a bitmap by repeated scaling until its byte count fits a limit, render a
 * WebView to a bitmap either at its full content height or from its drawing cache, decode a file
 * that exists, and wrap a bitmap as a drawable. The decode and wrap helpers return null when the
 * file is missing or an input is null.
 */
@file:JvmName("BitmapUtilsKt")

package com.syvonix.lib.applet.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.syvonix.lib.applet.tbs.WebView
import java.io.File

/**
 * Compressed to [maxSize]
 */
fun Bitmap.compressToTargetSize(maxSize: Int, quality: Float): Bitmap {

    var size = byteCount
    if (size <= maxSize) {
        return this
    }
    // A quality outside (0, 1) falls back to 0.75, so each pass scales width and height by 0.75
    // and the byte count by about 0.56.
    val scale = if (quality >= 1 || quality <= 0) {
        0.75f
    } else {
        quality
    }

    val matrix = Matrix()
    matrix.setScale(scale, scale)

    var bmp = this
    // The matrix is applied to the previous result, so shrinking compounds: 1000x1000 becomes
    // 750x750, then 562x562, until the byte count is at most maxSize.
    while (size > maxSize) {
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
        size = bmp.byteCount
    }

    return bmp
}

/**
 * 获取当前WbeView的快照
 *
 * @param dstHeight 是否获取完整快照
 */
fun WebView.snapshot(dstHeight: Boolean): Bitmap? {
    var bmp: Bitmap? = null
    try {
        if (dstHeight) {
            // The height is the content height times the scale, so content beyond the visible area
            // is drawn too.
            bmp = Bitmap.createBitmap(
                this.measuredWidth,
                (getContentHeight() * getScale()).toInt(),
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bmp)
            draw(canvas)
        } else {
            isDrawingCacheEnabled = true
            bmp = Bitmap.createBitmap(drawingCache)
            isDrawingCacheEnabled = false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        bmp = null
    }
    return bmp
}

fun File?.decodeBitmapFile(opts: BitmapFactory.Options?): Bitmap? {
    return if (this != null && exists()) {
        BitmapFactory.decodeFile(absolutePath, opts)
    } else {
        null
    }
}

fun Bitmap?.bitmapToDrawable(context: Context?): Drawable? {
    return if (this != null && context != null) {
        BitmapDrawable(context.resources, this)
    } else {
        null
    }
}
