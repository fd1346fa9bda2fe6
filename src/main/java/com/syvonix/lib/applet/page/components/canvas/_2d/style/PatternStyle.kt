/*
 * Fills or strokes with an image tiled by a repeat mode, loading the image asynchronously through
 * ImageLoader. The first fill or stroke call applies a 1x1 placeholder shader at once and starts
 * the load. When the bitmap arrives, the real shader is built on the main thread, set on that
 * first call's paint and cached, and the canvas is invalidated so it redraws. Later calls reuse
 * the cached shader, while calls made during the load leave the paint unchanged.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.webkit.URLUtil
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import com.syvonix.lib.applet.utils.ThreadUtils

internal class PatternStyle(canvasContext: Canvas2DContext, type: String, path: String, val mode: String) :
    Style(canvasContext, type) {

    var bitmapShader: BitmapShader? = null
    var placeholderShader: BitmapShader? = null
    var bitmap: Bitmap? = null
    private var placeholderBitmap: Bitmap? = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    var isRequesting = false
    /**
     * Network URLs are loaded as given. Any other path is resolved to a local file through the
     * host activity's app config, so the canvas context must be a FinAppHomeActivity.
     */
    private val realPath = if (URLUtil.isNetworkUrl(path)) { path } else { (canvasContext.context as FinAppHomeActivity).mAppConfig.getLocalFileAbsolutePath(canvasContext.context, path) }

    private fun loadResource(
        onPlaceholder: (gradient: Shader) -> Unit,
        callback: (gradient: Shader, isDynamic: Boolean) -> Unit
    ) {
        // isDynamic is false here because the shader is already cached, so no redraw is requested.
        bitmapShader?.let {
            callback(it, false)
            return
        }

        // Only one load runs at a time, and a call made while it is in flight returns without
        // touching the paint.
        if (isRequesting) {
            return
        }

        // Maps the repeat mode to a tile mode per axis; for example, "repeat-x" repeats
        // horizontally and clamps vertically.
        val createBitmapShader = fun(bitmap: Bitmap): BitmapShader {
            return when (mode) {
                "repeat" -> {
                    BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                }
                "repeat-x" -> {
                    BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                }
                "repeat-y" -> {
                    BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
                }
                "no-repeat" -> {
                    BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }
                else -> {
                    throw IllegalArgumentException("Unknown mode when create PatternStyle")
                }
            }
        }

        isRequesting = true
        // After recycle this bitmap is null, so no placeholder is applied.
        placeholderBitmap?.let {
            val shader = createBitmapShader(it)
            placeholderShader = shader
            onPlaceholder(shader)
        }
        ImageLoader.get(canvasContext.context).load(realPath, object : BitmapCallback {

            override fun onLoadSuccess(r: Bitmap) {
                isRequesting = false
                val scaledBm = Bitmap.createScaledBitmap(r, r.width, r.height, false)
                bitmap = scaledBm
                // Shader creation and the paint callback are posted to the main handler, so the
                // paint is updated on the main thread.
                ThreadUtils.getMainHandler().post {
                    isRequesting = false
                    val shader = createBitmapShader(scaledBm)
                    bitmapShader = shader
                    callback(shader, true)
                    placeholderShader = null
                }
            }

            override fun onLoadFailure() {
                // Clearing the flag lets the next fill or stroke call start a new load.
                isRequesting = false
            }
        })
    }

    override fun setFillStyle(context: Context, paint: MyPaint) {
        loadResource(
            onPlaceholder = { shader ->
                paint.setFillStyle(shader)
            },
            callback = { shader, isDynamic ->
                paint.setFillStyle(shader)
                if (isDynamic) {
                    canvasContext.invalidate()
                }
            }
        )
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        loadResource(
            onPlaceholder = { shader ->
                paint.setStrokeStyle(shader)
            },
            callback = { shader, isDynamic ->
                paint.setStrokeStyle(shader)
                if (isDynamic) {
                    canvasContext.invalidate()
                }
            }
        )

    }

    override fun recycle() {
        placeholderShader = null
        placeholderBitmap?.recycle()
        placeholderBitmap = null
        bitmap = null
    }

    companion object {
        private const val TAG = "PatternStyle"
    }

}
