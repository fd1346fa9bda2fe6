package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList

/**
 * 回复消息列表回调接口
 */
interface ReplyCallback {
    /**
     * Called with the emoji reply the user tapped.
     */
    fun onReplyClick(replyData: ReplyOfMessageList)

    fun onDismiss()

    fun onLoadMoreClick()

    fun onAddEmojiClick()
}
