/*
 * Draws into a private ARGB_8888 bitmap of the given pixel size instead of into a view, so 2D
 * drawing can happen off screen. The constructor binds that bitmap to this Canvas. renderer()
 * erases it, lets the OffScreenCanvasContext draw onto this canvas, then passes the context to the
 * debug overlay. The Context is held weakly, so any member that needs it fails once the Activity
 * has been collected.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.page.components.canvas._2d.clear
import com.syvonix.lib.applet.util.dp2pixels as dpToPixels
import com.syvonix.lib.applet.util.getDensity
import java.lang.ref.WeakReference
import org.json.JSONObject

class OffScreenCanvas(override val canvasId: String, context: Context, width: Int, height: Int) : Canvas(), ICanvas {

    companion object {
        private const val TAG = "OffScreenCanvas"
    }

    /**
     * Overlay that would mirror the offscreen bitmap in an ImageView laid over the Activity's
     * decor view; because isActive returns false, install and display both return before touching
     * any view.
     */
    object OffScreenDebugger {
        private var isDebuggable = false
        private const val DISPLAY_VIEW_TAG = "FIN_OFFSCREEN_CANVAS_DISPLAY_TAG"

        private fun getDisplayView(activity: Activity): ImageView? {
            return activity.window.decorView.findViewWithTag(DISPLAY_VIEW_TAG)
        }

        // The on-screen debug display is switched off.
        private val isActive: Boolean
            get() = false

        private fun isInstalled(activity: Activity): Boolean {
            return getDisplayView(activity) != null
        }

        /**
         * Casts the context's owner to Activity and its canvas to OffScreenCanvas, then shows the
         * current bitmap; it does nothing when no tagged overlay is found.
         */
        fun display(context: OffScreenCanvasContext) {
            if (!isActive) {
                return
            }
            val activity = context.context as Activity
            if (!isInstalled(activity)) {
                return
            }
            val displayView = getDisplayView(activity)
            if (displayView != null) {
                val canvas = context.iCanvas as OffScreenCanvas
                displayView.setImageBitmap(canvas.drawingBitmap)
            }
        }

        fun install(activity: Activity) {
            if (!isActive) {
                return
            }
            if (isInstalled(activity)) {
                return
            }
            val targetView = ImageView(activity)
            targetView.tag = DISPLAY_VIEW_TAG
            val drawable = GradientDrawable()
            val context = targetView.context
            // Dashed light gray border (1 dp wide, 4 dp dashes, 2 dp gaps) keeps the bitmap's
            // edges visible over the page.
            drawable.setStroke(
                1.dpToPixels(context),
                Color.LTGRAY,
                4.dpToPixels(context).toFloat(),
                2.dpToPixels(context).toFloat()
            )
            targetView.background = drawable
            (activity.window.decorView as FrameLayout).addView(
                targetView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }

        fun setDebuggable(isDebuggable: Boolean) {
            this.isDebuggable = isDebuggable
        }
    }

    /**
     * Weak reference keeps the canvas from holding on to a destroyed Activity; afterwards
     * getContext throws IllegalStateException and widthDp/heightDp throw NullPointerException
     * through !!.
     */
    private val contextRef = WeakReference(context)
    override fun getContext(): Context =
        contextRef.get() ?: throw IllegalStateException("Do not use a destroyed Canvas")

    override val canvasContext: OffScreenCanvasContext = OffScreenCanvasContext(this)

    private val drawingBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    init {
        setBitmap(drawingBitmap)
        OffScreenDebugger.setDebuggable(false)
        // The context must be an Activity here, or the cast throws ClassCastException during
        // construction.
        OffScreenDebugger.install((context as Activity))
    }

    /**
     * Bitmap.createBitmap(source) returns an immutable bitmap, so callers cannot draw into the
     * buffer that renderer keeps reusing.
     */
    override fun getBitmap(): Bitmap {
        return Bitmap.createBitmap(drawingBitmap)
    }

    /**
     * Pixel width over screen density, e.g. a 300 px bitmap at density 2 gives 150 dp.
     */
    override val widthDp: Float
        get() = width.toFloat() / contextRef.get()!!.getDensity()

    override val heightDp: Float
        get() = height.toFloat() / contextRef.get()!!.getDensity()

    override fun getContext(type: String, options: JSONObject?): ICanvasContext {
        return canvasContext
    }

    /**
     * Clearing first means each frame is drawn from scratch by onDraw rather than on top of the
     * previous one.
     */
    override fun renderer() {
        this.clear()
        canvasContext.onDraw(this)
        OffScreenDebugger.display(canvasContext)
    }
}
