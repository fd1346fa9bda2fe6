/*
 * Turns a picker source path into a local file path and reports it to the picture selector's
 * callback. A content URI that resolves to an existing file is reported as that file's absolute
 * path. Otherwise the URI's data is copied into an "upload" folder under the external cache dir.
 * The copy's extension comes from the MIME type or the decoded image header. The callback gets
 * (srcPath, path) on success, and (null, null) when an input is null or the copy leaves no file.
 */
package z3

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import filename.FileNameUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import top.zibin.luban.Checker
import com.luck.picture.lib.utils.PictureFileUtils

/**
 * Uri转File
 */
class UriFileTransformer: UriToFileTransformEngine {

    override fun onUriToFileAsyncTransform(
        context: Context?,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Without a listener there is nowhere to report a result, so no work is done.
        if (call == null) return

        if (srcPath != null && context != null) {
            val originFile = resolveOriginPath(context, srcPath)
            if (originFile.isNotEmpty()) {
                call.onCallback(srcPath, originFile)
                return
            }
            val file = copyToCache(context, srcPath, mineType)
            // A failed copy yields a path with no existing file, which is reported as (null,
            // null).
            if (File(file).exists()) {
                call.onCallback(srcPath, file)
            } else {
                call.onCallback(null, null)
            }
        } else {
            call.onCallback(null, null)
        }
    }

    fun  resolveExtension(
        input: InputStream,
        mineType: String?
    ): String {
        // For example, "image/png" becomes ".png".
        if (!mineType.isNullOrEmpty() && mineType.startsWith("image/")) {
            return mineType.replace("image/", ".")
        }
        var extension = ".jpg"
        try {
            val options = BitmapFactory.Options()
            // Bounds-only decoding reads the header to fill outMimeType without allocating pixels;
            // if outMimeType is null, the exception from replace is caught and ".jpg" is kept.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(input, null, options)
            extension = options.outMimeType.replace("image/", ".")
        } catch (e: Exception) {
            // 无法识别时保留默认扩展名
        }
        return extension
    }
    fun copyToCache(
        context: Context,
        url: String,
        mineType: String?
    ): String {
        var extension = ".jpg"
        try {
            // Header decoding consumes this stream, so a second stream is opened below for the
            // actual copy.
            context.contentResolver.openInputStream(Uri.parse(url))?.use { stream ->
                extension = resolveExtension(stream, mineType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        try {
            context.contentResolver.openInputStream(Uri.parse(url))?.use {input->
                val fileName = "${FileNameUtils.fromPath(url)}${extension}"
                val cache = File(context.externalCacheDir, "upload")
                if (!cache.exists()) {
                    cache.mkdirs()
                }
                val file = File(cache, fileName)
                // An earlier file with the same name is removed so the copy starts from an empty
                // file.
                if (file.exists()) file.delete()
                file.createNewFile()
                writeStreamToFile(input, file)
                // Returning inside use still closes the input stream before the method exits.
                return if (file.exists()) file.absolutePath else ""
            }
            // Reached when openInputStream returns null.
            return ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    @Throws(IOException::class)
    fun writeStreamToFile(input: InputStream, output: File): File {
        FileOutputStream(output).use { outStream ->
            val buffer = ByteArray(1024)
            var len: Int
            while (input.read(buffer).also { len = it } != -1) {
                outStream.write(buffer, 0, len)
            }
        }
        return output
    }

    fun resolveOriginPath(context: Context, srcPath: String): String {
        // Only content URIs are looked up; any other path falls through to the copy step.
        if (!Checker.isContent(srcPath)) return ""
        val resolvedPath = PictureFileUtils.getPath(context, Uri.parse(srcPath))
        if (resolvedPath.isNullOrEmpty()) return ""
        val file = File(resolvedPath)
        // A resolved path whose file is missing also returns empty, which sends the caller on to
        // copy the data.
        if (file.exists()) {
            return file.absolutePath
        }
        return ""
    }
}
