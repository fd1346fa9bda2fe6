package com.dalsalor.yiyuan.bean.chart

/**
 * 回答者问题bean
 * type：类型
 * answerNum：回答数量
 * answerMessageId：messageId
 */
data class AnswerQuestionBean(
    val type: Int,
    val answerNum: Int,
    val answerMessageId: String? = ""
)
