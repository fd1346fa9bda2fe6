/*
 * Deletes one reply through the dialog's view model, then reloads the nested replies.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

/**
 * 删除回复内容并更新
 */
fun CommunityReplyDetailDialog.deleteReplyBeanAndRefresh(it: CommunityDetailReplyBean) {
    CommunityReplyDetailDialog.getViewModel(this).deleteReplyBean(it)
    // Refetching after the delete is keyed by the dialog's reply header.
    CommunityReplyDetailDialog.getViewModel(this).fetchCommentReplyNestItem(CommunityReplyDetailDialog.getReplyHeader(this))
}
