/*
 * Holds a community reply report: a comment id and a share type that defaults to "6".
 */
package com.dalsalor.yiyuan.bean.collect

data class CommunityReplyReportBean(
    var shareType: String = "6",
    var commentId: String = "",

    )
