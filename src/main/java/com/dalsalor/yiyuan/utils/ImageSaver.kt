/*
 * Copies an image file into a yiyuan folder under the shared Pictures directory, choosing the
 * method by Android version. Before Q, the image is decoded and re-encoded as JPEG at quality 80
 * into a plain file. A media-scanner broadcast then asks the gallery to index it. From Q on, a
 * MediaStore row is inserted with a relative path, and the source bytes are copied unchanged into
 * it through file channels. Both routes name the file by the current time in milliseconds plus
 * ".jpg". Errors are printed, not thrown.
 */
package com.dalsalor.yiyuan.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

object ImageSaver {

    /**
     * 保存图片
     */
    @JvmStatic
    fun saveImage(context: Context, sourceFile: File) {
        // The RELATIVE_PATH column used by saveToMediaStore exists only from API 29 (Q), so older
        // releases take the file-path route.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveToPictures(context, sourceFile)
        }else {
            saveToMediaStore(context, sourceFile)
        }
    }

    /**
     * Android Q以下版本，直接保存到图片目录
     */
    private fun saveToPictures(context: Context, sourceFile: File) {
        // 获得外部存储路径,默认路径为 /storage/emulated/0/Pictures
        val fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absoluteFile
        // A leading slash in the child name still resolves under fileDir, giving Pictures/yiyuan.
        val dir = File(fileDir,"/yiyuan")
        if(!dir.exists()){
            dir.mkdir()
        }
        // Two saves in the same millisecond would produce the same name.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val saveFile = File(dir,fileName)
        try {
            val fos = FileOutputStream(saveFile)
            // decodeFile returns null for a file it cannot decode, in which case nothing is
            // compressed.
            BitmapFactory.decodeFile(sourceFile.absolutePath,BitmapFactory.Options())
                ?.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // 最后通知图库更新
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + saveFile.absoluteFile)
            )
        )
    }

    /**
     * TargetApi only silences lint. The version check in saveImage is what keeps this method off
     * older releases.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    @SuppressLint("Recycle")
    private fun saveToMediaStore(context: Context, sourceFile: File) {
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val relativePath = Environment.DIRECTORY_PICTURES + File.separator + "yiyuan"
        val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativePath)
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName)
        }
        val resolver = context.contentResolver
        var uri: Uri? = null
        try {
            // A null row from insert ends the save quietly. Assigning uri before the stream opens
            // lets the catch block delete the row if a later step throws.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
            // The new row is written through a file descriptor opened in "w" mode; if no
            // descriptor comes back, the method returns.
            val imageOut = resolver.openFileDescriptor(uri, "w")?.fileDescriptor?.let { FileOutputStream(it) } ?: return
            val sourceIn = sourceFile.inputStream()
            // The bytes are copied as they are, with no decode or re-compression as in the pre-Q
            // route.
            copyChannel(sourceIn, imageOut)
        } catch (e: Exception) {
            e.printStackTrace()
            if(uri != null){
                // Deleting the row on failure keeps an empty or partly written entry out of the
                // gallery.
                resolver.delete(uri,null,null)
            }
            return
        }
    }

    @JvmStatic
    private fun copyChannel(src: FileInputStream, dest: FileOutputStream): Boolean {
        var sourceChannel: FileChannel? = null
        var destinationChannel: FileChannel? = null
        try {
            sourceChannel = src.channel
            destinationChannel = dest.channel
            sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }finally {
            try {
                sourceChannel?.close()
                destinationChannel?.close()
            }catch (_:Exception){}
        }
        return false
    }
}
