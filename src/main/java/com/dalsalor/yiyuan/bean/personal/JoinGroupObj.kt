/*
 * Holds one player group's room data and exposes the nullable heat count as text.
 */
package com.dalsalor.yiyuan.bean.personal

/**
 * 加入玩家群
 */
data class JoinGroupObj(
    var roomIcon: String = "",
    var roomId: Int = 0,
    var roomName: String = "",
    var tid: String = "",
    val hotNum: Int?
) {

    val hotNumDisplay: String?
        get() = hotNum?.toString()
}
