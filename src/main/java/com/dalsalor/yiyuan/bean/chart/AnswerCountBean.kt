/*
 * Pairs an answer count, default zero, with a message id.
 */
package com.dalsalor.yiyuan.bean.chart

data class AnswerCountBean(
    var answerCount: Int = 0,           // 回答数量
    var messageId: String = ""          // messageId
)
