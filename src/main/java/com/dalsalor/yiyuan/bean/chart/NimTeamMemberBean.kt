/*
 * Carries one team member's mute flag and mute time, both defaulting to zero.
 */
package com.dalsalor.yiyuan.bean.chart

data class NimTeamMemberBean(
    var muteTime: Long = 0,
    var mute: Int=0,  //群成员单个禁言状态(0.正常,1.禁言中)
)
