/*
 * Emits null on managerMutableFlow, so collectors see the failure as an absent manager.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

internal suspend fun CommunityDetailViewModel.emitManagerFailure() {
    managerMutableFlow.emit(null)
}
