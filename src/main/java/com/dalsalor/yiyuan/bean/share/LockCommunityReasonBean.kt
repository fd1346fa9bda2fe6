/*
 * Reason entry holding type, text and community module, show-status and type codes, all mutable.
 */
package com.dalsalor.yiyuan.bean.share

data class LockCommunityReasonBean(
    var type: Int = 0,
    var reason: String = "",
    var communityModuleId: Int = 0,
    var communityShowStatus: Int = 0,
    var communityType:Int = 0
)
