package com.syvonix.lib.applet.utils

import android.net.Uri
import java.io.File

/** Files the service web view loads. */
object FileUtil {

    /** The file:// url of a file. */
    @JvmStatic
    fun toUriString(file: File): String = Uri.fromFile(file).toString()

    /** The text of a file, or "" when it does not exist. */
    @JvmStatic
    fun readContent(file: File): String = if (file.isFile) file.readText() else ""
}
