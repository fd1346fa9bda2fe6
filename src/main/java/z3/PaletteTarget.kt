/*
 * Glide target that generates a Palette asynchronously from a loaded bitmap and passes both to the
 * callback; a failed load passes two nulls.
 */
package z3

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class PaletteTarget(private val callback: (Bitmap?, Palette?) -> Unit) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        extractPalette(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.invoke(null, null)
    }

    fun extractPalette(bitmap: Bitmap) {
        // The region covers the lower half, so a bitmap 100 pixels high is sampled from rows 50 to
        // 100.
        Palette.from(bitmap)
            .setRegion(0, bitmap.height / 2, bitmap.width, bitmap.height)
            .generate { palette ->
                callback.invoke(bitmap, palette)
            }
    }
}
