/*
 * Checks whether a shared item is still valid by calling the share-status endpoint and turning its
 * reactive result into a suspend call: an empty string means valid, and any other string is a
 * message to show. Type 3 sends the id as commentUrl; every other type sends it as id.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import kotlinx.coroutines.suspendCancellableCoroutine
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.coroutines.resume

object MessageValidityHelper {
    /**
     * 校验信息是否有效
     *
     * @return 有效时返回空字符串, 否则返回提示信息
     */
    @SuppressLint("CheckResult")
    suspend fun checkMessageValidity(id: String, type: Int) = suspendCancellableCoroutine<String> { continuation ->
        val map = mutableMapOf<String, Any>()
        map["type"] = type
        if (type == 3) {
            map["commentUrl"] = id
        } else {
            map["id"] = id
        }

        val observable = BTApp.getInstances()
            .httpServer.checkShareStatus(BasePresenter.buildGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe({
            if (it.isSuccess) {
                continuation.resume("")
            } else {
                continuation.resume(it.message)
            }
        }, {
            // A network error resumes with a fixed expired-item message, so the caller gets an
            // ordinary message, not an exception.
            continuation.resume("该信息已失效")
        })
    }
}
