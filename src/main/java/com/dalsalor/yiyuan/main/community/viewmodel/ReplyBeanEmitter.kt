/*
 * Emits a reply bean into CommunityMessageViewModel's _replyPairFlow from outside the class.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

suspend fun CommunityMessageViewModel.emitReplyBean(bean: CommunityDetailReplyBean) {
    _replyPairFlow.emit(bean)
}
