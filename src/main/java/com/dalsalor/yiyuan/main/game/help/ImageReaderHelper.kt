/*
 * Fetches a remote image into Glide's disk cache on the IO dispatcher and copies the cached file
 * into the photo album via ImageSaver.
 */
package com.dalsalor.yiyuan.main.game.help

import android.content.Context
import com.dalsalor.yiyuan.utils.ImageSaver
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.bumptech.glide.Glide
import java.io.File
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageReaderHelper {
    /**
     * 获取图片
     * @param context 上下文
     * @param imgUrl 图片链接
     * @return 返回图片绝对路径，无则返回null
     */
    suspend fun getImagePath(context: Context, imgUrl: String): String? {
        // get() blocks until Glide finishes, so the wait runs on the IO dispatcher. An interrupted
        // or failed download is logged and yields null, while other exceptions still propagate.
        return withContext(Dispatchers.IO) {
            var file: File? = null
            try {
                file = Glide.with(context)
                    .downloadOnly()
                    .load(imgUrl)
                    .submit()
                    .get()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
            file?.absolutePath
        }
    }
    /**
     * 保存图片到相册
     */
    suspend fun saveImage(imageUrl: String) {
        withContext(Dispatchers.IO) {
            val context = AppSessionHelper.getAppContext()
            // If there is no cached file, nothing is saved and the call returns quietly.
            val imagePath = getImagePath(context, imageUrl) ?: return@withContext
            //保存到相册
            ImageSaver.saveImage(context, File(imagePath))
        }
    }
}
