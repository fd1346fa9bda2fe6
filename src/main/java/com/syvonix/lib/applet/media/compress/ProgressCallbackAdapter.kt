package com.syvonix.lib.applet.media.compress

// Forwards compressor progress to a Kotlin function.
internal class ProgressCallbackAdapter(private val progressCallback: (Float) -> Unit) : ProgressCallback {
    /**
     * Progress is forwarded unchanged, on whatever thread the compressor reports from.
     */
    override fun onProgress(progress: Float) {
        progressCallback(progress)
    }
}
