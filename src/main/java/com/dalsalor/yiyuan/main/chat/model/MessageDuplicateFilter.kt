/*
 * Reports whether a message's uuid already appears among the model's items, so callers can drop
 * duplicate messages.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.netease.nimlib.sdk.msg.model.IMMessage

//消息重复过滤器
class MessageDuplicateFilter(private val model: ChartReceiverModel) : Function1<IMMessage,Boolean> {
    override fun invoke(addItem: IMMessage): Boolean {
        // This is a linear scan, so its cost grows with the item count.
        for (old in model.items) {
            if (addItem.uuid == old.uuid) {
                return true
            }
        }
        return false
    }
}
