package com.syvonix.lib.applet.main.container

import android.graphics.Bitmap
import android.view.ViewGroup
import java.io.File

interface ActivityHost {

    val isActive: Boolean
    val contentView: ViewGroup

    fun reload()
    fun release()
    fun updateView(parentId: Int, frameUrl: String, left: Int, top: Int, visibility: Int)
    fun sendEvent(event: String, params: String)
    fun dispatchMessage(frameId: Int, event: String, params: String)
    /**
     * Delivers the bitmap asynchronously through the callback; a null argument means no bitmap was
     * produced.
     */
    fun captureBitmap(useCacheIfAvailable: Boolean, callback: (Bitmap?) -> Unit)
    fun displayFile(file: File)
}
