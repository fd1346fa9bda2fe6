package style

import android.content.Context
import com.syvonix.lib.applet.util.dp2pixels

/**
 * A width and height as script sets them (CSS sizes such as "300px" or "300", in dp);
 * a size that is no number counts as 0.
 */
interface SizeStyle {
    val width: String
    val height: String

    fun widthInPx(context: Context): Int = context.dp2pixels(cssSizeToDp(width))

    fun heightInPx(context: Context): Int = context.dp2pixels(cssSizeToDp(height))

    private fun cssSizeToDp(size: String): Float =
        size.trim().removeSuffix("px").trim().toFloatOrNull() ?: 0f
}
