package com.dalsalor.yiyuan.bean.welfare2

/**
 * All fields default, so a missing value decodes to empty text or zero id.
 */
data class EmptyActivityContentBean(
    val money: String = "",// 折算金额(元)
    val content: String = "",// 活动内容
    val activityContentId: Int = 0,// 活动内容id 传参
    val moneyDescription: String = ""// 折算金额描述
)
