/*
 * Contract for a content host: it reports whether it is active, exposes its root view, reloads and
 * releases, relays sub-package progress, events and per-frame messages, loads an avatar bitmap
 * through a callback, and displays a file.
 */
package com.syvonix.lib.applet.main.container

import android.graphics.Bitmap
import android.view.ViewGroup
import java.io.File

interface ActivityHost {

    fun isActive(): Boolean
    fun getContentView(): ViewGroup

    fun reload()
    fun release()
    fun onLoadSubPackageProgress(taskId: Int, moduleName: String, progress: Int, totalBytesWritten: Int, totalBytesExpectedToWrite: Int)
    fun sendEvent(event: String, params: String)
    fun dispatchMessage(frameId: Int, event: String, params: String)
    fun loadAppAvatar(sync: Boolean, onGet: (Bitmap?) -> Unit)
    fun displayFile(file: File)
}
