package imageloader

import android.widget.ImageView
import z3.GlideImageEngine

private val engine = GlideImageEngine()

/**
 * Loads the image at url into this view; isPlaceholder asks for the default placeholder while it
 * loads.
 */
fun ImageView.loadImage(url: String?, isPlaceholder: Boolean) {
    engine.loadImage(context, this, url, null, isPlaceholder)
}
