/*
 * Holds one message-center entry and derives its badge: a count when msgCount is positive,
 * otherwise a red dot only when redpoint is 1; type takes the MSG_TYPE_* codes below.
 */
package com.dalsalor.yiyuan.bean.message

import com.dalsalor.yiyuan.utils.StringUtils

data class MessageCenterBean(
    var publishTime: String = "",
    var redpoint: Int = 0,
    var icon: String = "",
    var msgCount: Int = 0, // 消息数量
    var title: String = "",
    var type: Int = 0,  // 消息类型，见 MSG_TYPE_*
    var delete: Int = 0,
    var content: String = "",
    var doNotDisturb: Int = 0, // 是否开启免打扰 0关闭  1开启
    var messageTips: String = "", // 消息提示
){

    /**
     * 是否展示数量
     */
    fun showMsgCount(): Boolean = msgCount > 0

    /**
     * 是否展示红点
     */
    fun showRedPoint(): Boolean = !showMsgCount() && redpoint == 1

    val showCountStr: String
    get() : String {
        // A non-empty messageTips replaces the number only while msgCount > 0; otherwise 150
        // yields "99+" and 5 yields "5".
        return if (StringUtils.isNotEmpty(messageTips) && showMsgCount()) messageTips
        else if (msgCount > 99) "99+"
        else msgCount.toString()
    }

    companion object {
        const val MSG_TYPE_OFFICIAL = 0
        const val MSG_TYPE_INTERACTIVE = 1
        const val MSG_TYPE_GAME_SERVER = 2
        const val MSG_TYPE_ORDER = 3
        const val MSG_TYPE_AIT = 4     // 艾特我
        const val MSG_TYPE_COMMUNITY_ASSISTANT = 5 //社区小助手
        const val MSG_TYPE_QUESTIONS = 6 //问题反馈
    }

}
