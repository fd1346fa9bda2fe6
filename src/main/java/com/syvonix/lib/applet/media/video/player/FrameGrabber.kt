/*
 * Background task that opens the video with MediaMetadataRetriever, grabs the frame at time zero,
 * releases the retriever and returns that frame, which may be null.
 */
package com.syvonix.lib.applet.media.video.player

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Patterns
import com.syvonix.lib.applet.media.camera.releaseRetriever
import com.syvonix.lib.applet.utils.ProgressUpdater

internal class FrameGrabber(private val path: String) : Function1<ProgressUpdater, Bitmap?> {
    override fun invoke(p1: ProgressUpdater): Bitmap? {
        val retriever = MediaMetadataRetriever()
        // Web URLs use the overload that takes headers, with an empty map; anything else is passed
        // as a local path.
        if (Patterns.WEB_URL.matcher(path).matches()) {
            retriever.setDataSource(path, mapOf())
        } else {
            retriever.setDataSource(path)
        }
        val bitmap = retriever.getFrameAtTime(0)
        retriever.releaseRetriever()
        return bitmap
    }
}
