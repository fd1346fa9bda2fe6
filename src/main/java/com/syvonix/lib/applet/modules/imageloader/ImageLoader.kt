package com.syvonix.lib.applet.modules.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * Loads the images of applets (icons, covers, canvas images) from urls or local paths, through
 * Glide; callbacks come on the main thread.
 */
class ImageLoader private constructor(private val context: Context) {

    fun load(url: String?, callback: BitmapCallback) {
        load(url, false, callback)
    }

    fun load(url: String?, cacheToDisk: Boolean, callback: BitmapCallback) {
        into(Glide.with(context).asBitmap(), url, cacheToDisk, callback)
    }

    fun load(url: String?, callback: DrawableCallback) {
        into(Glide.with(context).asDrawable(), url, false, callback)
    }

    fun load(url: String?, cacheToDisk: Boolean, callback: FileCallback) {
        into(Glide.with(context).asFile(), url, cacheToDisk, callback)
    }

    fun load(url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * The file of [url] in Glide's disk cache (fetched first when it is not there yet). Waits for
     * Glide, so it must not run on the main thread; throws when the image cannot be had.
     */
    fun getDiskCacheFile(url: String): File {
        return Glide.with(context).asFile().load(url).submit().get()
    }

    private fun <R : Any> into(builder: RequestBuilder<R>, url: String?, cacheToDisk: Boolean, callback: ImageLoaderCallback<R>) {
        if (url.isNullOrBlank()) {
            callback.onLoadFailure()
            return
        }
        builder.load(url)
            .diskCacheStrategy(if (cacheToDisk) DiskCacheStrategy.ALL else DiskCacheStrategy.AUTOMATIC)
            .into(object : CustomTarget<R>() {
                override fun onResourceReady(resource: R, transition: Transition<in R>?) {
                    callback.onLoadSuccess(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback.onLoadFailure()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    companion object {
        @JvmStatic
        fun get(context: Context): ImageLoader = ImageLoader(context.applicationContext ?: context)
    }
}

/** Shows the image of a url in an image view. */
fun Context.loadImage(imageView: ImageView, url: String) {
    ImageLoader.get(this).load(url, imageView)
}
