package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList

/**
 * 回复消息列表回调接口
 */
interface ReplyCallback {
    /**
     * Called with the reply list the user picked.
     */
    fun onReplySelected(messageList: ReplyOfMessageList)

    fun onDismiss()

    fun onReplyClear()

    fun onReplyRefresh()
}
