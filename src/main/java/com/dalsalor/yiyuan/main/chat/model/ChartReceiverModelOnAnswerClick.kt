/*
 * Waits 200 ms, then sets the message as QuestionHelper's current message.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.delay

suspend fun answerClickDelayed(message: IMMessage) {
    delay(200)
    QuestionHelper.instance
        .setCurrentMessage(message)
}
