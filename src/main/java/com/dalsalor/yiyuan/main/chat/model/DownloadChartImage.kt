/*
 * Fetches the original-size file for an image message through Glide and returns it only if it
 * exists and is at most 3 MB. Larger files show a toast and return null. The Glide get() call
 * blocks, so callers run this off the main thread, as uploadChartImage does.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.utils.extension.StringExt
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//下载图片
suspend fun ChartReceiverModel.downloadChartImage(msgAttachment: MsgAttachment?): File? {
    //获取目标图片
    val image = Glide.with(fragment)
        .load((msgAttachment as ImageAttachment).url)
        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        .get()
    //判断图片是否存在
    if (image.exists()) {

        //校检图片大小
        val imageSize = image.length()
        // 3 * 1024 * 1024 = 3,145,728 bytes; a file of exactly that size still passes.
        val limitSize = 3 * 1024 * 1024

        //大于3m 显示提示
        if (imageSize > limitSize) {
            // The toast is shown on the main thread because this runs on the IO dispatcher.
            withContext(Dispatchers.Main){
                StringExt.showToast("\u56fe\u7247\u8d85\u8fc73M\uff0c\u6dfb\u52a0\u5931\u8d25")
            }
            return null
        }

        //不大于3m 直接返回图片
        return image
    } else {
        //图片不存在
        return null
    }
}
