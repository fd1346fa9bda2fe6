/*
 * Selectable reason entry with text, a fixed type, a mutable selected flag and community fields.
 */
package com.dalsalor.yiyuan.bean.share

data class CommunityReasonBean(
    var reason: String = "",
    val type: Int = 0,
    var selected: Boolean = false,
    var communityModuleId: Int = 0,
    var communityShowStatus: Int = 0,
    var communityId: String = ""
)
