package com.syvonix.lib.applet.utils

import android.util.Base64
import java.io.File

/** Image sources as applets give them: urls, local paths, or base64 data urls. */
object PathUtils {

    /** A "data:...;base64," url. */
    @JvmStatic
    fun isBase64(path: String?): Boolean = path?.startsWith("data:") == true && path.contains(";base64,")

    /** The base64 part of a data url. */
    @JvmStatic
    fun getBase64Content(path: String?): String = path.orEmpty().substringAfter(";base64,")

    /** Writes decoded base64 into a file; true on success. */
    @JvmStatic
    fun writeBase64ToFile(base64: String?, filePath: String): Boolean = try {
        val file = File(filePath)
        file.parentFile?.mkdirs()
        file.writeBytes(Base64.decode(base64.orEmpty(), Base64.DEFAULT))
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /** Not a web url (a file path, a file:// or finfile:// url). */
    @JvmStatic
    fun isLocalFile(path: String?): Boolean =
        !path.isNullOrEmpty() && !path.startsWith("http://") && !path.startsWith("https://") && !isBase64(path)

    @JvmStatic
    fun getFileExtension(name: String?): String = FileUtils.getFileExtension(name)
}
