/*
 * Image-loader callback that posts each successfully loaded poster to the main thread through
 * PosterDelivery; a load failure never reaches the callback.
 */
package com.syvonix.lib.applet.media.video.player

import android.graphics.Bitmap
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.utils.ThreadUtils

internal class PosterLoadCallback(val callback: (Bitmap?, String) -> Unit) : BitmapCallback {
    override fun onLoadFailure() {
    }

    override fun onLoadSuccess(r: Bitmap) {
        ThreadUtils.getMainHandler().post(PosterDelivery(this, r))
    }
}
