package z3

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.norteria.kapaiougdt00.R

/**
 * 图片加载工具
 */
object ImageLoaders {
    // 使用Glide引擎进行图片加载
    private val glideEngine = GlideImageEngine()

    /**
     * 加载图片
     *
     * @param view ImageView 目标视图
     * @param url String? 图片URL
     * @param placeholder Drawable? 占位图
     */
    @JvmStatic
    fun loadImage(
        view: ImageView, url: String?, placeholder: Drawable? = null
    ) {
        glideEngine.loadImage(view.context, view, url, placeholder)
    }


    /**
     * 图片加载或默认占位图
     *
     * @param context Context 上下文
     * @param view ImageView 目标视图
     * @param url String? 图片URL
     * @param placeholder Drawable? 占位图
     */
    @JvmStatic
    fun loadImageOrPlaceholder(
        context: Context,
        view: ImageView,
        url: String?,
        placeholder: Drawable?
    ) {
        // Differs from loadImage only in the fallback drawable: me_icon3 here instead of the
        // engine's ic_loading_placeholder.
        val pdr = placeholder ?: ContextCompat.getDrawable(view.context, R.drawable.me_icon3)
        glideEngine.loadImage(context, view, url, pdr)
    }

    // 加载图片
    @JvmStatic
    fun loadImageInContext(
        context: Context, view: ImageView, url: String?, placeholder: Drawable? = null
    ) {
        // Uses the given context for the Glide request and the activity check, while the fallback
        // placeholder still comes from the view's context.
        glideEngine.loadImage(context, view, url, placeholder)
    }

    @JvmStatic
    fun loadUrl(view: ImageView, url: String?) = loadImage(view, url)

    @JvmStatic
    fun loadImageWithPlaceholder(view: ImageView, url: String?, placeholder: Drawable?) =
        loadImage(view, url, placeholder)

    // 按标志决定是否使用占位图加载图片
    @JvmStatic
    fun loadImageWithFlag(view: ImageView, url: String?, isPlaceholder: Boolean) {
        // Passing false skips both placeholder and error images, so a failed load leaves the view
        // as it was.
        glideEngine.loadImage(view.context, view, url, null, isPlaceholder)
    }
}
