/*
 * Fetches the valid message for a recent contact with getValidMessage, logs the result under TAG,
 * including null, and returns it unchanged.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.util.Log
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

internal suspend inline fun MyViewModel.getValidMessageDeferred(
    recentContact: RecentContact
): IMMessage? {
    return getValidMessage(recentContact).also {
        Log.d(TAG, "getMyCircleList: ValidMessage $it")
    }
}
