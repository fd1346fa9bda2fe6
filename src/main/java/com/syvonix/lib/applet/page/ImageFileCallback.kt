/*
 * Adapts an ImageLoader result to ImageDataCallback. On success it sends the downloaded file as
 * base64, and on failure it sends the same src and type with no image data.
 */
package com.syvonix.lib.applet.page

import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.modules.imageloader.FileCallback
import java.io.File

internal class ImageFileCallback(
    private val callback: ImageDataCallback,
    private val src: String?,
    private val type: String?
) : FileCallback {
    override fun onLoadFailure() {
        callback.sendImageData(src, type)
    }

    override fun onLoadSuccess(result: File) {
        callback.sendImageData(src, type, FileUtils.toBase64(result))
    }
}
