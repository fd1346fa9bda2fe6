package com.syvonix.lib.applet.utils

import java.io.File

/** Sizes of files and folders, in bytes. */
object FileSizeUtils {
    /** A file's length, or the total of a folder's files. */
    @JvmStatic
    fun getFileSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        return if (file.isDirectory) file.walkTopDown().filter { it.isFile }.sumOf { it.length() } else file.length()
    }
}
