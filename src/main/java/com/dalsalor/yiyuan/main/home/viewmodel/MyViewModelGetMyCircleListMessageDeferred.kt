/*
 * Awaits the deferred message and turns it into display content with getMessageContent; a null
 * message yields null.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.Deferred

internal suspend inline fun MyViewModel.getMessageDeferred(
    validMessageDeferred: Deferred<IMMessage?>
): CharSequence? {
    return validMessageDeferred.await()?.let { getMessageContent(it) }
}
