/*
 * Forwards image loading to ImageLoaders, with the placeholder drawable optional and null by
 * default.
 */
@file:JvmName("ImageViewKt")

package com.dalsalor.yiyuan.utils.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import z3.ImageLoaders

fun ImageView.loadImage(url: String, placeHolder: Drawable? = null) {
    ImageLoaders.loadImage(this, url, placeHolder)
}
