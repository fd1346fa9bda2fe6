/*
 * Carries an older message's jump target: reply kind, list position, text and reply time.
 */
package com.dalsalor.yiyuan.bean.chart

/**
 *        desc   : 老消息回复类型
 */
data class OldMsgJumpInfo (
    var replyType: MsgType = MsgType.NONE,
    var position: Int = 0,
    var msg:String = "",
    var replyTime:Long = 0L
) {

    enum class MsgType(val value: Int) {
        NONE(-1),
        HISTORY(0),
        AIT(1),
        EMOJI(2),
    }

}
