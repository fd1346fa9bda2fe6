package com.dalsalor.yiyuan.bean

/**
 * value holds the numeric code, 0 to 5, one per state.
 */
enum class CommentActivityStatus(val value:Int){
    GOTO_LOGIN(0),//去登录
    NOT_STARTED(1),//未开始
    NOT_JOIN(2),//未参加
    HAVE_JOINED(3),//已参加
    LOSING_REWARDS(4),//未中奖
    WIN_REWARDS(5),//中奖
}
