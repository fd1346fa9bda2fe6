package com.dalsalor.yiyuan.bean.chart

/**
 * 消息@或回复@
 */
data class AitMessageBean(
    var account: String,      // 账号
    var nickname: String,    // 昵称
    var fromName: String = ""   // 实际昵称
)
