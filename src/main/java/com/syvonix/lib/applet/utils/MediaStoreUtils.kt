/*
 * Copies a local file into the shared gallery, and the platform level decides how. From Android Q
 * on it inserts a row into the MediaStore image, video or audio collection and streams the bytes
 * into the new uri. Before Q it copies the file into the public external folder. A failure on
 * either path is printed and becomes a null result.
 */
package com.syvonix.lib.applet.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream

/** Saves files into the device's gallery. */
object MediaStoreUtils {

    /**
     * Copies a file into the gallery (dir/subDir, e.g. DCIM/Camera) under the given name; the
     * saved item's uri or path, or null when it failed.
     */
    @JvmStatic
    fun saveToAlbum(file: File, context: Context, type: MediaType, fileName: String, dir: String, subDir: String): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    // RELATIVE_PATH places the item under dir/subDir, so dir "DCIM" with subDir
                    // "Camera" gives DCIM/Camera.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "$dir/$subDir")
                    // The mime type is set only when one can be derived from the file; otherwise
                    // the column is left unset.
                    FileUtils.getMimeType(context, Uri.fromFile(file))?.let { put(MediaStore.MediaColumns.MIME_TYPE, it) }
                }
                val collection: Uri = when (type) {
                    MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    MediaType.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                // A null insert ends the save with null before any bytes are written.
                val uri = context.contentResolver.insert(collection, values) ?: return null
                // Both streams are closed by use, even when the copy throws.
                context.contentResolver.openOutputStream(uri)?.use { out -> FileInputStream(file).use { it.copyTo(out) } }
                uri.toString()
            } else {
                @Suppress("DEPRECATION")
                val target = File(File(Environment.getExternalStoragePublicDirectory(dir), subDir), fileName)
                // The boolean from copyFileTo chooses between the target's path and null.
                if (FileUtils.copyFileTo(file.absolutePath, target.absolutePath)) target.absolutePath else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
