/*
 * Emits the show flag into CommunityMessageViewModel's _pagingStatusFlow.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

suspend fun CommunityMessageViewModel.emitSyncReplayStatus(show: Boolean) {
    _pagingStatusFlow.emit(show)
}
