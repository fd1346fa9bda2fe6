package com.syvonix.lib.applet.utils

import java.io.File
import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex: of texts (keys, cache names) and of files (download checks).
 */
object MD5Utils {

    @JvmStatic
    fun getMD5String(text: String?): String =
        MessageDigest.getInstance("MD5").digest(text.orEmpty().toByteArray()).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun fileMd5(file: File?): String? = FileUtils.getFileMd5(file)

    @JvmStatic
    fun fileMd5(path: String?): String? = FileUtils.getFileMd5(path)
}

/** The MD5 of a file, or null when it is missing. */
fun fileMd5(file: File?): String? = FileUtils.getFileMd5(file)
