/*
 * Draws a looping loading indicator on its own translucent surface: a rounded-square outline with
 * a dot bitmap that travels around it. The outline is built once in init and measured with
 * PathMeasure. When the surface is created while the view is shown, startAnimation starts a loop
 * through runAsync that turns elapsed time into an eased progress and draws each frame by locking
 * the holder's canvas. The volatile running flag is the only signal to that loop. stop posts a
 * hideRunnable that clears the flag and wipes the surface, and startAnimation cancels a pending
 * one first.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.util.DimensionUtils
import com.syvonix.lib.applet.util.runAsync
class FinAppletLoadingSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    companion object {
        /**
         * Length of one lap in milliseconds; the lap clock restarts each time this much time has
         * passed.
         */
        private const val DURATION = 1200
    }

    private val paint: Paint
    private val path: Path

    private var holder: SurfaceHolder? = null

    /**
     * Fixed 84dp box used as the preferred measure and for the path coordinates; the path is not
     * rescaled, so a larger EXACTLY size leaves the outline at the top-left.
     */
    private val width: Int
    private val height: Int

    private val dotBitmap: Bitmap

    private val position: FloatArray
    private val tangent: FloatArray

    /**
     * Written by startAnimation and hideRunnable and read on every pass of the loop inside
     * runAsync, so it is volatile.
     */
    @Volatile
    private var running: Boolean = false
    private val pathMeasure: PathMeasure
    private val pathLength: Float
    /**
     * Eased fraction of the lap from 0 to 1, written by the loop and read by drawFrame.
     */
    private var progress = 0F

    /**
     * Built on first use inside the loop by InterpolatorFactory.
     */
    private val interpolatorLazy = lazy(InterpolatorFactory)
    /**
     * Non-null only while a stop is posted but has not yet run; stop and startAnimation both use
     * it as the stopping marker.
     */
    private var hideRunnable: Runnable? = null

    private val interpolator: FastOutSlowInInterpolator
        get() = interpolatorLazy.value

    init {
        // Places the surface above the window, and TRANSLUCENT lets the cleared pixels show
        // whatever is behind it.
        setZOrderOnTop(true)
        val holder = getHolder()
        this.holder = holder
        holder?.setFormat(PixelFormat.TRANSLUCENT)
        holder?.addCallback(this)

        // The 1dp stroke is inset by half its width so the line stays inside the box, and the
        // radius sets the corner size. At density 3 this gives stroke 3px, radius 21px, box 252px
        // and padding 30px, so the top edge runs from x=52.5 to x=199.5 at y=31.5.
        val strokeWidth = DimensionUtils.dpToPx(context, 1F).toFloat()
        val strokeWidthHalf = strokeWidth / 2
        val radius = DimensionUtils.dpToPx(context, 7F)

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            color = ContextCompat.getColor(context, R.color.color_ebeced)
        }

        width = DimensionUtils.dpToPx(context, 84F)
        height = DimensionUtils.dpToPx(context, 84F)

        val padding = DimensionUtils.dpToPx(context, 10F)

        path = Path().apply {
            val left = 0 + padding
            val top = 0 + padding
            val right = width - padding
            val bottom = height - padding
            // Starts just right of the top-left corner and runs clockwise, with each corner as a
            // quadratic curve, ending where it began; progress 0 and 1 both land on this point.
            moveTo(left + strokeWidthHalf + radius, top + strokeWidthHalf)

            lineTo(right - strokeWidthHalf - radius, top + strokeWidthHalf)
            quadTo(
                right.toFloat(), top.toFloat(),
                right - strokeWidthHalf, top + strokeWidthHalf + radius
            )

            lineTo(right - strokeWidthHalf, bottom - strokeWidthHalf - radius)
            quadTo(
                right - strokeWidthHalf, bottom - strokeWidthHalf,
                right - strokeWidthHalf - radius, bottom - strokeWidthHalf
            )

            lineTo(left + strokeWidthHalf + radius, bottom - strokeWidthHalf)
            quadTo(
                left + strokeWidthHalf, bottom - strokeWidthHalf,
                left + strokeWidthHalf, bottom - strokeWidthHalf - radius
            )

            lineTo(left + strokeWidthHalf, top + strokeWidthHalf + radius)
            quadTo(
                left + strokeWidthHalf, top + strokeWidthHalf,
                left + strokeWidthHalf + radius, top + strokeWidthHalf
            )
        }

        pathMeasure = PathMeasure()
        // forceClosed is false, but the path returns to its start, so the length covers the whole
        // loop.
        pathMeasure.setPath(path, false)

        pathLength = pathMeasure.length

        position = FloatArray(2)
        tangent = FloatArray(2)

        dotBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.fin_applet_ic_applet_loading_dot
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private fun measureWidth(mode: Int): Int {
        val specMode = MeasureSpec.getMode(mode)
        val specSize = MeasureSpec.getSize(mode)

        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            // AT_MOST yields the 84dp size capped by the parent's limit; UNSPECIFIED and any other
            // mode use 84dp unchanged.
            MeasureSpec.AT_MOST -> this.width.coerceAtMost(specSize)
            MeasureSpec.UNSPECIFIED -> this.width
            else -> this.width
        }
    }

    private fun measureHeight(mode: Int): Int {
        val specMode = MeasureSpec.getMode(mode)
        val specSize = MeasureSpec.getSize(mode)

        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> this.height.coerceAtMost(specSize)
            MeasureSpec.UNSPECIFIED -> this.height
            else -> this.height
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only GONE calls stop here.
        if (visibility == View.GONE) {
            stop()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!isShown) {
            return //view不可见不启动
        }
        startAnimation()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        stop()
    }

    /**
     * 启动线程
     */
    private fun startAnimation() {
        // Cancelling a pending stop and clearing running lets the check below start a loop instead
        // of returning.
        if (hideRunnable != null) {
            removeCallbacks(hideRunnable)
            hideRunnable = null
            running = false
        }
        if (running) {
            return
        }

        running = true
        runAsync {
            // At 600ms into a lap the raw progress is 0.5 before easing. At 1200ms or later it is
            // pinned to 1 and the lap clock restarts.
            var startTime = System.currentTimeMillis()
            while (running) {
                val currentTime = System.currentTimeMillis() - startTime
                progress = currentTime / DURATION.toFloat()
                if (progress >= 1) {
                    progress = 1F
                    startTime = System.currentTimeMillis()
                }
                // Easing is applied after the wrap, so each lap speeds up from the start point and
                // slows into it.
                progress = interpolator.getInterpolation(progress)
                drawFrame()
            }
        }
    }

    private fun drawFrame() {
        val canvas = try {
            // Returns without drawing when there is no holder or lockCanvas returns null;
            // exceptions are printed and swallowed.
            val holder = holder ?: return
            holder.lockCanvas() ?: return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Each frame first clears the surface, then redraws the outline.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawPath(path, paint)

        // Distance along the path is progress times total length; for example, 0.25 on a 600px
        // path gives the point 150px from the start.
        pathMeasure.getPosTan(pathLength * progress, position, tangent)

        // Centers the dot on that point; the bitmap halves come from integer division of its pixel
        // size.
        val x = position[0] - dotBitmap.width / 2
        val y = position[1] - dotBitmap.height / 2

        canvas.drawBitmap(dotBitmap, x.toFloat(), y.toFloat(), paint)

        try {
            this.holder?.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Leaves the surface fully transparent; only hideRunnable calls it, after clearing running.
     */
    private fun clearFrame() {
        val canvas = try {
            val holder = holder ?: return
            holder.lockCanvas() ?: return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        try {
            this.holder?.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 线程暂停
     */
    private fun stop() {
        // Returns if a stop is already posted or nothing is running, so repeated calls post at
        // most one runnable.
        if (hideRunnable != null) {
            return
        }
        if (!running) {
            return
        }

        // The runnable is posted rather than run inline, so startAnimation can still cancel it
        // with removeCallbacks before it runs.
        hideRunnable = Runnable {
            running = false
            clearFrame()
            hideRunnable = null
        }
        post(hideRunnable)
    }
}
