/*
 * Passes each emoji picked in the panel straight to the model's insertEmoji, adding no logic of
 * its own.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

internal class ChatEmojiPanelInsertListener(private val model: ChartInputModel) : (OnLineEmojiDetailBean) -> Unit {
    override fun invoke(it: OnLineEmojiDetailBean) {
        model.insertEmoji(it)
    }
}
