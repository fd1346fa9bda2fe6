/*
 * Forwards the given bean to managerMutableFlow; a null bean looks the same to collectors as
 * emitManagerFailure.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

internal suspend fun CommunityDetailViewModel.emitManagerSuccess(dataBean: CommunityManagerBean?) {
    managerMutableFlow.emit(dataBean)
}
