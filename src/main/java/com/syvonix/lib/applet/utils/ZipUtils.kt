/*
 * All three public entry points go through extract. It opens the archive, creating the destination
 * folder first, then either extracts everything or goes entry by entry to apply renames. zip4j
 * reports failures as exceptions: unzip(zipPath, destPath, password) turns them into false, and
 * the callback variants turn them into onFailure with the exception's message, which may be null.
 */
package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.appletinfo.UnzipCallback
import net.lingala.zip4j.ZipFile
import java.io.File

/**
 * Extracts applet and framework archives (zip, optionally password protected) with zip4j.
 */
object ZipUtils {

    /** Extracts everything; true on success. */
    @JvmStatic
    @JvmOverloads
    fun unzip(zipPath: String, destPath: String, password: String? = null): Boolean = try {
        extract(zipPath, destPath, password, null)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Extracts everything and reports through the callback. Entries named in fileMap are written
     * under the mapped name instead; lazyInjectFiles are extracted like the others.
     */
    @JvmStatic
    fun unzip(
        zipPath: String,
        destPath: String,
        password: String?,
        fileMap: Map<String, String>?,
        lazyInjectFiles: List<String>?,
        callback: ZipCallback?
    ) {
        try {
            extract(zipPath, destPath, password, fileMap)
            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // caught and then reported through onFailure.
            callback?.onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onFailure(e.message)
        }
    }

    @JvmStatic
    fun unzipFile(zipPath: String, destPath: String, password: String?, callback: UnzipCallback?) {
        try {
            extract(zipPath, destPath, password, null)
            callback?.onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onFailure(e.message)
        }
    }

    private fun extract(zipPath: String, destPath: String, password: String?, fileMap: Map<String, String>?) {
        // A null or empty password both open the archive without one, so an encrypted archive
        // given "" fails only when entries are read.
        val zip = if (password.isNullOrEmpty()) ZipFile(zipPath) else ZipFile(zipPath, password.toCharArray())
        // The result of mkdirs is not checked; it returns false when the folder already exists,
        // which is fine here.
        File(destPath).mkdirs()
        // With a null or empty map there is nothing to rename, so the whole archive is extracted
        // in one call.
        if (fileMap.isNullOrEmpty()) {
            zip.extractAll(destPath)
            return
        }
        zip.fileHeaders.forEach { header ->
            val newName = fileMap[header.fileName]
            if (newName == null) {
                zip.extractFile(header, destPath)
            } else {
                zip.extractFile(header, destPath, newName)
            }
        }
    }
}
