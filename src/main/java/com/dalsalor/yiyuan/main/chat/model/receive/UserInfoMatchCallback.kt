/*
 * Forwards a NIM user-info result to a ReceiverUtil.UserInfoListener, calling onUserInfo for the
 * entry whose account matches and onFailure on a failure code or exception.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class UserInfoMatchCallback(
    private val account: String,
    private val listener: ReceiverUtil.UserInfoListener
) : RequestCallback<List<NimUserInfo>> {
    override fun onSuccess(list: List<NimUserInfo>?) {
        // A null, empty or unmatched list calls neither listener method, and duplicate matches
        // call onUserInfo once per match.
        if (!list.isNullOrEmpty()) {
            list.forEach {
                if (it.account == account) {
                    listener.onUserInfo(it)
                }
            }
        }
    }

    override fun onFailed(code: Int) {
        listener.onFailure()
    }

    override fun onException(exception: Throwable?) {
        listener.onFailure()
    }
}
