/*
 * Wrappers over ImageLoaders.loadImageOrPlaceholder that pass null last. They differ only in where
 * the context comes from.
 */
package imageloader

import android.content.Context
import android.widget.ImageView
import z3.ImageLoaders

/**
 * 加载图片，失败或地址为空时显示默认占位图，见 ImageLoaders.loadImageOrPlaceholder
 */
fun loadImageOrPlaceholder(context: Context, view: ImageView, url: String?) =
    ImageLoaders.loadImageOrPlaceholder(context, view, url, null)

fun loadImageOrPlaceholder(view: ImageView, url: String?) =
    ImageLoaders.loadImageOrPlaceholder(view.context, view, url, null)

/**
 * Without the JvmName, this extension would compile to the same JVM signature as the function
 * above, (ImageView, String).
 */
@JvmName("loadImageOrPlaceholderInto")
fun ImageView.loadImageOrPlaceholder(url: String?) =
    ImageLoaders.loadImageOrPlaceholder(context, this, url, null)
