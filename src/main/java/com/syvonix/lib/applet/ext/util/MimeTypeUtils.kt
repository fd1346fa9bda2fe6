package com.syvonix.lib.applet.ext.util

import android.webkit.MimeTypeMap
import java.io.File

/** MIME types of file extensions (the platform's table, plus the office types it may lack). */
object MimeTypeUtils {

    private val extra = mapOf(
        "doc" to "application/msword",
        "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "xls" to "application/vnd.ms-excel",
        "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "ppt" to "application/vnd.ms-powerpoint",
        "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "pdf" to "application/pdf",
        "txt" to "text/plain"
    )

    /** The type of an extension ("pdf" or ".pdf"), or null when it is not known. */
    @JvmStatic
    fun getMimeTypeForExtension(extension: String?): String? {
        val ext = extension?.trim()?.removePrefix(".")?.lowercase() ?: return null
        if (ext.isEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: extra[ext]
    }

    /** The type of a file by its name's extension, or null. */
    @JvmStatic
    fun getMimeType(file: File?): String? = getMimeTypeForExtension(file?.extension)
}
