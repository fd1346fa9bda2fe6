/*
 * Saves an image message as an image emoji. It gets the local file (capped at 3 MB), uploads it,
 * then registers the returned URL with the original URL as a backup. The loading dialog is
 * dismissed on every exit path.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.utils.FileSystemUtils
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//上传图片
suspend fun ChartReceiverModel.uploadChartImage(message: MsgAttachment?)  {

    //从glide获取图片文件
    val targetImage = withContext(Dispatchers.IO){
        // This runs on IO because downloadChartImage blocks on Glide.
        downloadChartImage(message)
    }

    // Null means the file is missing or over 3 MB; the toast for the size case was already shown.
    if (targetImage == null){
        LoadingFullDialogHelper.instance.dismissLoading()
        return
    }

    //凡条件判断 不满足就关闭loading
    if (!targetImage.isFile || targetImage.length() <= 0){
        LoadingFullDialogHelper.instance.dismissLoading()
        return
    }

    // 获取图片文件的绝对路径
    val imagePath = targetImage.absolutePath
    //将图片文件上传至服务器
    val baseDataListModel = viewModel.uploadImage(
        imagePath,
        (message as ImageAttachment).extension
    )

    //上传结果是否成功
    if (baseDataListModel.isSuccess){
        //删除文件
        FileSystemUtils.deleteFile(targetImage)
        //上传内容http地址
        val imgUrl = baseDataListModel.dataList[0] as String

        //备份图片url
        val backImgUrl = message.url

        //添加img表情
        viewModel.addImageEmoji(imgUrl, backImgUrl)
    }else{
        // On failure the local file is kept and the server's message is shown.
        StringExt.showToast(baseDataListModel.message)
    }
    //关闭加载提示
    LoadingFullDialogHelper.instance.dismissLoading()
}
