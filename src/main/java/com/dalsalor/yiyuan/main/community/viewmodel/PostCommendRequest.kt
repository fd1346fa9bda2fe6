/*
 * Posts a community comment or reply by packing the arguments into one request body and sending it
 * to the server. It then switches to the main thread, shows the server's message and passes the
 * response to the callback.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import app.util3.MessageUtil
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.manager.ImgUploadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun postCommendRequest(
    content: String?, gameId: String?, communityId: String?, relaArticleId: String, relaReplyArticleId: String, moduleId: String?,
    replyCommentid: String?, type: String?, picList: List<String>?, syncIm: Boolean, circleId: String, replyNickname: String?,
    block: suspend (BaseDataModel<CommentIdBean>) -> Unit
) {

     // Runs in the caller's coroutine context; if this call throws, neither the message nor block
     // runs.
     val data = BTApp.getInstances().getHttpServerKt().addOrUpdateCommunity(BasePresenter.buildPostBody(mutableMapOf<String, Any?>().apply {
        put("content", content)
        put("objId", gameId)
        put("communityId", communityId)
        put("relaArticleId", relaArticleId)
        put("relaReplyArticleId", relaReplyArticleId)
        put("moduleId", moduleId)
        put("replyCommentid", replyCommentid)
        put("type", type)
        put("picList", ImgUploadManager.getInstance().joinImageUrls(picList))
        // Boolean sent as a number, e.g. true becomes 1.
        put("syncIm", if (syncIm) 1 else 0)
        put("circleId", circleId)
        // Only replyNickname is left out when null; the other nullable fields are put as null
        // entries.
        if (replyNickname != null) {
            put("replyNickname", replyNickname)
        }
    }))

    // Shows the message first, then runs block, both on the main thread.
    withContext(Dispatchers.Main) {
        MessageUtil.showMessage(data.message)
        block(data)
    }
}
