/*
 * Hands newly added messages to ReceiverUtil, which attaches related questions through the chat
 * adapter.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 取关联问题
 */
internal fun ChartReceiverModel.attachAddedQuestions(addedListItems: ArrayList<IMMessage>) {
    ReceiverUtil.instance.attachQuestions(addedListItems, msgAdapter)
}
