/*
 * Groups three titles, cancel and confirm labels with a list of LockCommunityReasonBean entries,
 * all defaulting to empty.
 */
package com.dalsalor.yiyuan.bean.share

import java.util.ArrayList

data class MangerTwiceBean(
    var firstTitle: String = "",
    var secondTitle: String = "",
    var thirdTitle: String = "",
    var listData: ArrayList<LockCommunityReasonBean> = arrayListOf(),
    var cancelString: String = "",
    var confirmString: String = "",
)
