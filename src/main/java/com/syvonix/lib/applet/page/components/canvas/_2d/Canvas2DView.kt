/*
 * Hosts a 2D drawing surface as an Android View, handing all painting to one Canvas2DContext built
 * with this view, which receives the system canvas in onDraw and the new pixel size in
 * onSizeChanged. Callers get that context through getContext, issue drawing commands on it, then
 * call renderer to request a redraw. The redraw is invalidated directly on the main thread or
 * posted from any other thread. The view can also be captured into a bitmap and reports its size
 * in dp.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.util.density
import com.syvonix.lib.applet.util.dp2pixelsF
import com.syvonix.lib.applet.util.isMainThread
import org.json.JSONObject

/**
 * 二维画布
 */
class Canvas2DView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ICanvas {
    companion object {

        private const val TAG = "Canvas2DView"
    }

    /**
     * Created once with the view, so every getContext call and every onDraw use this same
     * instance.
     */
    override val canvasContext = Canvas2DContext(this)

    private val debugRectF = RectF()
    private val debugPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
        isAntiAlias = true
        strokeWidth = this@Canvas2DView.context.dp2pixelsF(1)
        textSize = this@Canvas2DView.context.dp2pixelsF(8)
        pathEffect = DashPathEffect(
            floatArrayOf(
                this@Canvas2DView.context.dp2pixelsF(4),
                this@Canvas2DView.context.dp2pixelsF(4)
            ), 0f
        )
    }

    private val debugPadding = this.context.dp2pixelsF(8)

    private var textLT = ""
    private var textRT = ""
    private var textRB = ""
    private var textLB = ""
    private var textLC = ""
    private var textTC = ""
    private var textRC = ""
    private var textBC = ""

    init {
        // Gives the view its own hardware layer, so blend modes such as the CLEAR used by clear()
        // act on this view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private fun drawDebugLines(canvas: Canvas) {
        debugPaint.style = Paint.Style.STROKE
        canvas.drawRect(debugRectF, debugPaint)
        val centerX = debugRectF.centerX()
        canvas.drawLine(centerX, debugRectF.top, debugRectF.centerX(), debugRectF.bottom, debugPaint)
        val centerY = debugRectF.centerY()
        canvas.drawLine(debugRectF.left, centerY, debugRectF.right, debugRectF.centerY(), debugPaint)
        debugPaint.style = Paint.Style.FILL_AND_STROKE

        canvas.drawText(
            textLT,
            debugRectF.left + debugPadding,
            debugRectF.top + debugPaint.textSize + debugPadding,
            debugPaint
        )
        canvas.drawText(
            textRT,
            debugRectF.right - debugPaint.measureText(textRT) - debugPadding,
            debugRectF.top + debugPaint.textSize + debugPadding,
            debugPaint
        )
        canvas.drawText(
            textLB,
            debugRectF.left + debugPadding,
            debugRectF.bottom - debugPadding,
            debugPaint
        )
        canvas.drawText(
            textRB,
            debugRectF.right - debugPaint.measureText(textRB) - debugPadding,
            debugRectF.bottom - debugPadding,
            debugPaint
        )

        canvas.drawText(
            textLC,
            debugRectF.left + debugPadding,
            debugRectF.centerY() + debugPaint.textSize + debugPadding,
            debugPaint
        )
        canvas.drawText(
            textTC,
            debugRectF.centerX() + debugPadding,
            debugRectF.top + debugPaint.textSize + debugPadding,
            debugPaint
        )
        canvas.drawText(
            textRC,
            debugRectF.right - debugPaint.measureText(textRC) - debugPadding,
            debugRectF.centerY() + debugPaint.textSize + debugPadding,
            debugPaint
        )
        canvas.drawText(
            textBC,
            debugRectF.centerX() + debugPadding,
            debugRectF.bottom - debugPadding,
            debugPaint
        )

        val str = canvasId.substring(maxOf(canvasId.length - 10, 0))
        canvas.drawText(str, 0f, 20f, debugPaint)
    }

    /**
     * Renders the view's current content off screen; the view must already be laid out, since
     * createBitmap rejects a zero width or height.
     */
    override fun getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // draw runs the full View draw pass, background included, which reaches onDraw and so the
        // context's content.
        draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Taken from the view tag, so two views with the same tag report the same id; without a tag
     * the id is "default".
     */
    override val canvasId: String
        get() = tag?.toString() ?: "default"

    /**
     * type and options are ignored, so every call returns the same context whatever kind is asked
     * for.
     */
    override fun getContext(type: String, options: JSONObject?): ICanvasContext {
        return this.canvasContext
    }

    /**
     * Converts pixels to dp by dividing by density, for example a height of 1920 pixels at density
     * 3 gives 640.
     */
    override val heightDp: Float
        get() = height.toFloat() / context.density

    override val widthDp: Float
        get() = width.toFloat() / context.density

    /**
     * A null canvas is skipped, so the context only ever draws onto a real canvas.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            canvasContext.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Forwards the new pixel size after the superclass has recorded it.
        canvasContext.onSizeChanged(w, h)
    }

    /**
     * invalidate may only be called on the UI thread, while postInvalidate queues the redraw
     * there, so this works from any thread.
     */
    override fun renderer() {
        if (isMainThread()) {
            invalidate()
        } else {
            postInvalidate()
        }
    }
}
