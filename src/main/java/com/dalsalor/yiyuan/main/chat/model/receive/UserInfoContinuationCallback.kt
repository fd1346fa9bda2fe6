/*
 * Bridges a NIM user-info request into a suspended coroutine by resuming the continuation from
 * each SDK callback. Every path resumes with a success, so a failed call or exception reaches the
 * caller as a null user rather than a thrown error.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.CancellableContinuation

class UserInfoContinuationCallback(
    private val continuation: CancellableContinuation<NimUserInfo?>,
    private val account: String
) : RequestCallback<List<NimUserInfo>> {
    /**
     * A null or empty result, or a non-empty list with no matching account, resumes with null.
     */
    override fun onSuccess(list: List<NimUserInfo>?) {
        if (!list.isNullOrEmpty()) {
            // If the account appears more than once, the first match in list order wins.
            continuation.resumeWith(Result.success(list.firstOrNull { it.account == account }))
        } else {
            continuation.resumeWith(Result.success(null))
        }
    }

    override fun onFailed(code: Int) {
        continuation.resumeWith(Result.success(null))
    }

    override fun onException(exception: Throwable?) {
        continuation.resumeWith(Result.success(null))
    }
}
