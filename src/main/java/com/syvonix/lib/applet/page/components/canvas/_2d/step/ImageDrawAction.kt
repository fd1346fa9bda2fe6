/*
 * Loads an image from a network URL or a local applet file and draws it, following the drawImage
 * argument forms with 3, 5 or 9 entries in the data array. The constructor resolves the source
 * path. execute parses the coordinates and starts the load; on success it stores the bitmap,
 * builds the source and destination rectangles, then posts the bitmap to the main thread. onDraw
 * passes these to the subclass's onDrawImage, and onRecycle frees the bitmap.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.webkit.URLUtil
import com.syvonix.lib.applet.util.nanOrDefault
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONArray

abstract class ImageDrawAction(
    context: Context,
    val data: JSONArray
) : AsyncDrawAction<Bitmap>() {

    companion object {
        private const val TAG = "ImageDrawAction"
    }

    /**
     * Set only by a successful load; it is null before that and after onRecycle, and then onDraw
     * draws nothing.
     */
    private var result: Bitmap? = null

    private val source: String
    private var sx: Float = 0f
    private var sy: Float = 0f
    /**
     * A width or height of zero or less, with -1 as the default and fallback, means the loaded
     * bitmap's own size is used when the rectangles are built.
     */
    private var sWidth = -1f
    private var sHeight: Float = -1f
    private var dx: Float = 0f
    private var dy: Float = 0f
    private var dWidth = -1f
    private var dHeight = -1f
    private val srcRect = Rect()
    private val dstRectF = RectF()

    init {
        var source: String = data.optString(0) ?: ""
        // Any source that is not an http or https URL is treated as a path in the applet's files
        // and made absolute; the context must be a FinAppHomeActivity or the cast throws.
        if (!URLUtil.isNetworkUrl(source)) {
            val mContext = context as FinAppHomeActivity
            source = mContext.mAppConfig.getLocalFileAbsolutePath(
                mContext, source
            )
        }
        this.source = source
    }

    abstract fun onDrawImage(
        canvas: Canvas,
        resource: Bitmap,
        srcRect: Rect,
        dstRectF: RectF,
        paint: MyPaint
    )

    override fun onCreate(paint: MyPaint) {
    }

    override fun onPrepare(paint: MyPaint) {
    }

    override fun execute(context: Context, onResult: (Bitmap) -> Unit) {
        // Data lengths other than 3, 5 or 9 match no branch, so the fields keep their current
        // values; on a first call that draws the whole image at 0,0 at its natural size.
        when (data.length()) {
            /*
             * drawImage(image, dx, dy)
             * */
            3 -> {
                dx = data.optDouble(1).toFloat()
                dy = data.optDouble(2).toFloat()
            }
            /*
             * drawImage(image, dx, dy, dWidth, dHeight)
             * */
            5 -> {
                dx = data.optDouble(1).toFloat()
                dy = data.optDouble(2).toFloat()
                // A missing or non-numeric size falls back to -1 through optDouble, and later
                // means the bitmap's own size.
                dWidth = data.optDouble(3, -1.0).nanOrDefault(-1.0).toFloat()
                dHeight = data.optDouble(4, -1.0).nanOrDefault(-1.0).toFloat()
                FLog.d(
                    TAG,
                    "onCreate(${data.length()} dx=${dx}, dy=${dy}, dWidth=$dWidth, dHeight=$dHeight)"
                )
            }
            /*
             * drawImage(image, sx, sy, sWidth, sHeight, dx, dy, dWidth, dHeight)
             * */
            9 -> {
                // sx sy
                sx = data.optDouble(1, 0.0).nanOrDefault(0.0).toFloat()
                sy = data.optDouble(2, 0.0).nanOrDefault(0.0).toFloat()
                // sWidth sHeight
                sWidth = data.optDouble(3, -1.0).nanOrDefault(-1.0).toFloat()
                sHeight = data.optDouble(4, -1.0).nanOrDefault(-1.0).toFloat()
                // dx dy
                dx = data.optDouble(5).toFloat()
                dy = data.optDouble(6).toFloat()
                // dWidth dHeight
                dWidth = data.optDouble(7, -1.0).nanOrDefault(-1.0).toFloat()
                dHeight = data.optDouble(8, -1.0).nanOrDefault(-1.0).toFloat()
            }
        }

        ImageLoader.get(context).load(source, object : BitmapCallback {
            // Nothing happens on failure, so onResult is never called and result stays unset.
            override fun onLoadFailure() {
            }

            override fun onLoadSuccess(resource: Bitmap) {
                resource.also {
                    result = it
                    // If sx=10 and sWidth=-1 on a bitmap 100 pixels wide, right = 10 + (100 - 10)
                    // = 100, so the crop runs to the bitmap's edge.
                    srcRect.set(
                        sx.toInt(),
                        sy.toInt(),
                        sx.toInt() + (if (sWidth <= 0) it.width - sx.toInt() else sWidth.toInt()),
                        sy.toInt() + (if (sHeight <= 0) it.height - sy.toInt() else sHeight.toInt())
                    )
                    // A missing destination size uses the full bitmap size, not the crop size;
                    // dx=5 and dWidth=-1 on a 100-pixel bitmap give right = 105.
                    dstRectF.set(
                        dx,
                        dy,
                        dx + (if (dWidth <= 0) it.width.toFloat() else dWidth),
                        dy + (if (dHeight <= 0) it.height.toFloat() else dHeight)
                    )
                    FLog.d(
                        TAG,
                        "ImageDrawStep.execute srcRect=${srcRect} dstRectF=${dstRectF}"
                    )
                    // Deliver the loaded bitmap on the main thread
                    ThreadUtils.getMainHandler().post {
                        onResult(it)
                    }
                }
            }
        })
    }

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        result?.takeIf { !it.isRecycled }?.let {
            onDrawImage(canvas, it, srcRect, dstRectF, paint)
        }
    }

    override fun onRecycle() {
        // result is cleared even when the bitmap was already recycled, unlike the bitmap field in
        // BitmapDrawAction.
        result?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
            result = null
        }
    }
}
