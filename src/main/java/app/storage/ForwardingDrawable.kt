/*
 * Passes drawing and drawing state on to an inner drawable that can be swapped through wrapped.
 * With nothing wrapped, draw does nothing and the size queries return their defaults.
 */
package app.storage

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** A drawable that draws [wrapped] (when set) and hands it its bounds, alpha and colour filter. */
open class ForwardingDrawable(var wrapped: Drawable?) : Drawable() {

    override fun draw(canvas: Canvas) {
        wrapped?.draw(canvas)
    }

    /**
     * Bounds are copied only when they change, so a drawable assigned to wrapped later gets them
     * at the next bounds change.
     */
    override fun onBoundsChange(bounds: Rect) {
        wrapped?.bounds = bounds
    }

    override fun setAlpha(alpha: Int) {
        wrapped?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        wrapped?.colorFilter = colorFilter
    }

    /**
     * Transparent when nothing is wrapped, which matches draw drawing nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = wrapped?.opacity ?: PixelFormat.TRANSPARENT

    /**
     * -1 means no intrinsic size, so an empty wrapper takes whatever bounds it is given.
     */
    override fun getIntrinsicWidth(): Int = wrapped?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = wrapped?.intrinsicHeight ?: -1
}
