/*
 * Awaits the deferred message and, if it is present, suspends on ReceiverUtil's awaitUserInfo for
 * the sender's fromAccount; a null message yields null with no lookup.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.Deferred

internal suspend inline fun getUseInfoDeferred(
    validMessageDeferred: Deferred<IMMessage?>
): NimUserInfo? {
    return validMessageDeferred.await()?.let { ReceiverUtil.getInstance().awaitUserInfo(it.fromAccount) }
}
