package com.syvonix.lib.applet.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContextProvider
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile

/**
 * Serves "finfile://" urls to the applet's web views from the applet's files. A url may name a
 * slice of a file with "skip" and "length" query parameters (camera frames appended to one file).
 */
object FinFileResourceUtil {

    private fun appConfig(context: Context): AppConfig? = (context as? FinAppContextProvider)?.appContext?.appConfig

    /** A file in the applet's temp folder. */
    @JvmStatic
    fun getTempFinFile(context: Context, name: String): File {
        val dir = appConfig(context)?.getMiniAppTempPathWithUserId(context) ?: context.cacheDir.absolutePath
        return File(dir, name)
    }

    /** The "finfile://" url of a temp file, with the given query parameters. */
    @JvmStatic
    fun createTempUrl(file: File, vararg params: Pair<String, String?>): String {
        val builder = Uri.Builder().scheme("finfile").authority(file.name)
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value.orEmpty()) }
        return builder.build().toString()
    }

    /** The content of a "finfile://" url, or null for any other url or a missing file. */
    @JvmStatic
    fun getFinFileResource(context: Context, url: String?): WebResourceResponse? {
        if (url == null || !url.startsWith(AppConfig.FIN_FILE_PREFIX)) return null
        val uri = Uri.parse(url)
        val plain = url.substringBefore('?')
        val path = appConfig(context)?.getFinFileAbsolutePath(context, plain) ?: return null
        val file = File(path)
        if (!file.isFile) return null
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
        val skip = uri.getQueryParameter("skip")?.toLongOrNull()
        val length = uri.getQueryParameter("length")?.toIntOrNull()
        val stream = if (skip != null && length != null) {
            RandomAccessFile(file, "r").use { raf ->
                val bytes = ByteArray(length)
                raf.seek(skip)
                raf.readFully(bytes)
                ByteArrayInputStream(bytes)
            }
        } else {
            FileInputStream(file)
        }
        return WebResourceResponse(mime, null, stream)
    }
}
