/*
 * Holds a group chat's details with no defaults, so callers must supply every field; two helpers
 * read kolStatus and map sessionType to a session kind.
 */
package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import u3.MessageServiceFactory

class NinGroupDetailBean(
    var isShowNotice: Boolean,
    var createTime: String,
    var currentMember: Int,
    var icon: String,
    var id: String,
    var name: String,
    var roomDescription: String,
    var owner: String,
    var roomNoticeVo: NimNoticeBean,
    var roomRule: String,
    var teamMemberLimit: Int,
    var tid: String,
    var sessionType: Int,
    var circleName: String,
    var kolStatus: Int,
    var kolAccId: String,
) {

    fun isKolAvailable(): Boolean {
        // Only status 1 counts as available; any other value, such as 0, gives false.
        return kolStatus == 1
    }

    /** 会话类型是否为普通群 */
    fun isNormalGroup(): Boolean = MessageServiceFactory.sessionTypeOf(sessionType) == SessionTypeEnum.Team
}
