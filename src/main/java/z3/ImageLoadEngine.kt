/*
 * Contract for loading an image URL into an ImageView; by default it passes no placeholder and
 * enables placeholders.
 */
package z3

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * 图片加载引擎接口
 */
interface ImageLoadEngine {

    fun loadImage(
        contextOf: Context,
        view: ImageView,
        url: String?,
        placeholder: Drawable? = null,
        isPlaceholder: Boolean = true
    )
}
