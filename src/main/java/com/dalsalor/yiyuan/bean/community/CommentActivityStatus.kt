package com.dalsalor.yiyuan.bean.community

/**
 *  评论页活动按钮状态 0未登录 1未开始 2可参与
 *  3已参与 4参与未中奖 5参与中奖
 **/
enum class CommentActivityStatus(val value: Int) {
    /**
     * The value field carries the server status code; keep the numbers in this order.
     */
    GOTO_LOGIN(0), NOT_STARTED(1), NOT_JOIN(2), HAVE_JOINED(3), LOSING_REWARDS(4), WIN_REWARDS(5)
}
