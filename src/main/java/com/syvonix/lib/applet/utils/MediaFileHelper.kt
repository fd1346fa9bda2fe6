package com.syvonix.lib.applet.utils

import android.content.Context
import android.net.Uri
import java.io.File

/** Turns a picked media item (a path or a content uri) into a local file. */
object MediaFileHelper {

    /** The local file of a picked item and its mime type. */
    class Resolved(val file: File?, val mimeType: String?)

    /** A file path is used as it is; a content uri is copied into the cache first. */
    @JvmStatic
    fun resolve(context: Context, path: String?, mimeType: String?): Resolved? {
        path ?: return null
        val uri = Uri.parse(path)
        val local = if (uri.scheme == "content") FileUtils.importFromUri(context, uri) else (uri.path ?: path)
        return Resolved(local?.let { File(it) }, mimeType)
    }
}
