/*
 * Builds and sends a game comment request from the view model. The editor text is turned into HTML
 * on the IO dispatcher, and the image URLs are joined into one comma-separated string. Both go
 * into a parameter map along with the star rating and display flags. The request starts only if no
 * live request is stored under "comment/addorupdatecomment". Its result or failure is written to
 * the send-comment LiveData on the main thread, and the stored slot is cleared.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import android.os.Build
import android.text.Editable
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal suspend fun GameInfoVM.sendCommentBody(urls: List<String>, commentId: Int, sendType: Int,
                                       gameId: Int, startNum: Int, gameTimeShow: Boolean,
                                       showPhoneModel: Boolean, editable: Editable) {
    val content = withContext(Dispatchers.IO) {
        // Turn numeric character references (&#NNN;) back into characters
        val content = com.dalsalor.yiyuan.html.Html.toHtml(editable).replace("&#(\\d+);".toRegex()) { matchResult ->
            matchResult.groups[1]
                    ?.value?.toIntOrNull()
                    ?.let { code ->
                        try {
                            // Char(Int) throws for codes above 0xFFFF, so a reference such as
                            // &#128512; falls back to the whole match and stays as written;
                            // "&#65;" becomes "A".
                            Char(code)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    ?.toString()
                    ?: matchResult.groups[0]?.value ?: ""
        }
        content
    }
    val sb = StringBuffer()
    // Skips empty URLs and adds a comma after every entry but the last, so ["a", "b", ""] gives
    // "a,b," and the check below trims it to "a,b"; an empty list gives "".
    for (i in urls.indices) {
        if (urls[i] != "") {
            if (i < urls.size - 1) {
                sb.append(urls[i] + ",")
            } else {
                sb.append(urls[i])
            }
        }
    }

    var resultUrl = sb.toString()
    if (resultUrl.endsWith(",")) {
        resultUrl = sb.toString().substring(0, sb.toString().length - 1)
    }
    val map: HashMap<String, Any> = HashMap()
    // commentId is left out only when it is -1 and sendType is 0 together; any other pair sends
    // it, including -1 with another sendType.
    if (!(commentId == -1 && sendType == 0)) {
        map["commentId"] = commentId
    }
    map["objType"] = 2
    map["objId"] = gameId
    map["comment"] = content
    map["picList"] = resultUrl
    map["starNum"] = startNum
    map["gameTimeShow"] = if (gameTimeShow) 1 else 0
    if (showPhoneModel) {
        map["phoneModel"] = Build.BRAND
    }

    // Only send when no request is still running
    subscriptions["comment/addorupdatecomment"]
            ?.takeIf { !it.isDisposed }
            ?: BTApp
                    .getInstances()
                    .httpServer
                    .addOrUpdateComment(setPostParams(map))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(({
                        // Clearing the slot lets the next call pass the running-request check;
                        // setting .value directly relies on the main-thread observeOn above.
                        subscriptions["comment/addorupdatecomment"] = null
                        if (it != null) {
                            // A null result leaves the LiveData untouched, so observers get no
                            // update for it.
                            getSendCommentLiveData().value = it
                        }
                    }), {
                        // Any error is reported as a fresh model with code -1 and no other fields
                        // set.
                        subscriptions["comment/addorupdatecomment"] = null
                        val data = BaseDataModel<CommentIdBean>()
                        data.code = -1
                        getSendCommentLiveData().value = data
                    })
                    .also {
                        // The Disposable is stored as soon as subscribe returns, so a repeated
                        // call sees a live request and sends nothing until a callback clears it.
                        subscriptions["comment/addorupdatecomment"] = it
                    }

}
