package com.syvonix.lib.applet.modules.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.io.File

/**
 * Result of one image load: the loaded resource, or a failure.
 */
interface ImageLoaderCallback<R> {
    fun onLoadSuccess(r: R)

    fun onLoadFailure()
}

interface BitmapCallback : ImageLoaderCallback<Bitmap>

interface DrawableCallback : ImageLoaderCallback<Drawable>

/** Gets the loaded image as a file (of the disk cache). */
interface FileCallback : ImageLoaderCallback<File>
