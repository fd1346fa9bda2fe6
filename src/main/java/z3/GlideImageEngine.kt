/*
 * Loads an image URL into an ImageView with Glide for the ImageLoadEngine contract. It stops early
 * when the owning activity is finishing or destroyed. A missing placeholder falls back to the
 * app's loading drawable. isPlaceholder decides whether that drawable is used at all.
 */
package z3

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ActivityExtensions
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

/**
 * Glide图片加载引擎
 */
class GlideImageEngine : ImageLoadEngine {

    override fun loadImage(
        contextOf: Context,
        view: ImageView,
        url: String?,
        placeholder: Drawable?,
        isPlaceholder: Boolean
    ) {
        val findAppCompatActivity =
            ActivityExtensions.instance.findAppCompatActivity(contextOf)

        findAppCompatActivity?.run {
            // Skips starting a Glide request for an activity that is going away; when no
            // AppCompatActivity is found, the check does not apply.
            if (isFinishing || isDestroyed) return
        }
        val placeholderDrawable =
            placeholder ?: ContextCompat.getDrawable(view.context, R.drawable.ic_loading_placeholder)
        // An empty URL with isPlaceholder false still goes to Glide through the next branch.
        if (StringUtils.isEmpty(url) && isPlaceholder) {
            view.setImageDrawable(placeholderDrawable)
        } else if (!isPlaceholder) {
            Glide.with(contextOf).load(url).into(view)
        } else {
            Glide.with(contextOf)
                .load(url)
                .error(placeholderDrawable)
                .placeholder(placeholderDrawable)
                .into(view)
        }
    }
}
