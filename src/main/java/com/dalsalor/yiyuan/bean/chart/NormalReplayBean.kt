package com.dalsalor.yiyuan.bean.chart

/**
 * 正常回复
 * */
data class NormalReplayBean(
    val messageId:String = "",
    var status: Int = 0
)
