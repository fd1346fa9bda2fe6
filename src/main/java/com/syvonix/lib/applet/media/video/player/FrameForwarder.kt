/*
 * Adapts a one-argument bitmap callback to the two-argument form, tagging each bitmap as "frame".
 */
package com.syvonix.lib.applet.media.video.player

import android.graphics.Bitmap

internal class FrameForwarder(private val callback: (Bitmap?, String) -> Unit) : Function1<Bitmap?, Unit> {
    override fun invoke(p1: Bitmap?) {
        callback.invoke(p1, "frame")
    }
}
