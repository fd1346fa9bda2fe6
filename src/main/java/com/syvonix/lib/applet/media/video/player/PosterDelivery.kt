/*
 * Runnable that hands a loaded poster bitmap to the loader's callback, tagged "poster".
 */
package com.syvonix.lib.applet.media.video.player

import android.graphics.Bitmap

internal class PosterDelivery(private val loader: PosterLoadCallback, private val bitmap: Bitmap) : Runnable {
    override fun run() {
        loader.callback.invoke(bitmap, "poster")
    }
}
