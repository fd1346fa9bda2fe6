package com.syvonix.lib.applet.media.camera

import android.media.MediaMetadataRetriever

/** Frees the retriever; a failure to release (some devices throw) is ignored. */
fun MediaMetadataRetriever.releaseRetriever() {
    try {
        release()
    } catch (e: Exception) {
        // the retriever is unusable either way
    }
}
