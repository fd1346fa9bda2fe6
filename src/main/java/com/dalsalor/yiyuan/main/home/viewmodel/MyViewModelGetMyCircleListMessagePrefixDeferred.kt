/*
 * Suspend wrapper that takes a RecentContact, not a Deferred, and returns getMessageContentPrefix
 * for it unchanged.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.netease.nimlib.sdk.msg.model.RecentContact

internal suspend inline fun MyViewModel.getMessagePrefixDeferred(
    recentContact: RecentContact
): MyInterestCircleBean.MessagePreFix? {
    return getMessageContentPrefix(recentContact)
}
