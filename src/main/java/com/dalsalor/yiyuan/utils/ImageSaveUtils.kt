/*
 * Writes images into the shared MediaStore image collection. copyImageToGallery streams an
 * existing file into a new entry, and saveBitmapToGallery encodes a bitmap as JPEG into one; both
 * report the outcome as a Boolean. getFileFromUri maps a content Uri back to a file path through
 * the DATA column, and both save paths use it to hand that file to the media scanner.
 * getFileFromUrl downloads an image through Glide and returns its local path, and INSTANCE exposes
 * one shared object.
 */
package com.dalsalor.yiyuan.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("InlinedApi", "ObsoleteSdkInt", "LogNotTimber")
class ImageSaveUtils {

    private val tag: String = ImageSaveUtils::class.java.simpleName

    /**
     * Copy a file that exists to the Gallery.
     *
     * @param context The current context
     * @param imageFile The file to copy
     */
    fun copyImageToGallery(context: Context, imageFile: File): Boolean {
        // This is true below Android Q, or on Q and above while the app still uses legacy external
        // storage; only in that case is a media scan run after writing.
        val scanFileNeeded: Boolean = !(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
            && !Environment.isExternalStorageLegacy())
        val insertImageFile: Boolean = android.os.Build.VERSION.SDK_INT >= android
            .os.Build.VERSION_CODES.Q

        val contentResolver = context.contentResolver
        // The lookup returns null for an extension it does not know, and that null is then stored
        // as the MIME type.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(imageFile.extension)

        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.name)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        // On Q and above, the row is inserted as pending so other apps do not see the half-written
        // image until IS_PENDING is reset to 0 after the copy.
        if (insertImageFile) {
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (uri != null) {
            val out = contentResolver.openOutputStream(uri)
            if (out != null) {
                out.use {
                    FileInputStream(imageFile).use { input ->
                        val buffer = ByteArray(1 shl 20)
                        // Copies in 1 MiB chunks (1 shl 20 = 1,048,576 bytes) until read returns
                        // -1 at end of file; a 2.5 MiB file takes three writes.
                        while (true) {
                            val count = input.read(buffer)
                            if (count == -1) {
                                break
                            }
                            out.write(buffer, 0, count)
                        }
                    }
                }
                // Image scan only needed below Q or with legacy external storage
                if (scanFileNeeded) {
                    getFileFromUri(uri, context)?.apply {
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(this.absolutePath),
                            null,
                            null
                        )
                    }
                }
                if (insertImageFile) {
                    // Clearing first makes the update change only IS_PENDING instead of resending
                    // the name and type.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(uri, contentValues, null, null)
                }
                return true
            }
        }
        // Returns false when the insert gives no Uri or no output stream can be opened for it.
        return false
    }

    suspend fun getFileFromUrl(context: Context, imgUrl: String): String? {
        // submit().get() blocks until Glide finishes, so the download runs synchronously inside
        // the suspension. The result is null when the download is interrupted or fails with an
        // ExecutionException.
        return suspendCancellableCoroutine { continuation ->
            var result: String? = null
            try {
                //同步方法直接返回File类型
                val file = Glide.with(context)
                    .downloadOnly()
                    .load(imgUrl)
                    .submit()
                    .get()
                result = file.absolutePath
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
            continuation.resume(result)
        }
    }

    //Uri to File
    fun getFileFromUri(uri: Uri, context: Context): File? {

        var path: String? = null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        // Asks only for the DATA column, which holds the entry's file path; a null cursor or a
        // null path gives a null File.
        val cursor = context.contentResolver.query(uri, proj, null, null, null)
        if (cursor != null) {
            val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            path = cursor.getString(columnIndex)
        }
        if (path != null) {
            return File(path)
        }
        return null
    }

    fun saveBitmapToGallery(context: Context, bmp: Bitmap): Boolean {
        // Entries go under DCIM/yiyuan, but RELATIVE_PATH is set only on Q and above; below Q, no
        // relative path is supplied.
        val relativePath = "${Environment.DIRECTORY_DCIM}${File.separator}yiyuan"
        val values = ContentValues().apply {
            // The display name is the current time in milliseconds, with no file extension.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            }
        }
        val contentResolver = context.contentResolver
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return false
        // If no path can be resolved, the save ends with false before any bytes are written.
        val file = getFileFromUri(uri, context) ?: return false
        return try {
            val outputStream = contentResolver.openOutputStream(uri)
            outputStream?.apply {
                // Encodes at quality 100, and the stream is flushed and closed here by hand rather
                // than through use.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, this)
                flush()
                close()
            }
            MediaScannerConnection.scanFile(
                context, arrayOf(file.absoluteFile.path), null, null
            )
            true
        } catch (e: IOException) {
            // On an IOException, the newly inserted entry is deleted so that no empty image
            // remains in the gallery.
            contentResolver.delete(uri, null, null)
            AppLogUtil.logError(tag, "saveImageToGallery: ${e.message}")
            false
        }
    }

    companion object {
        val INSTANCE: ImageSaveUtils by lazy { ImageSaveUtils() }
    }

}
