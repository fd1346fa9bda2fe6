package com.dalsalor.yiyuan.bean.main

/**
 * @param code  1顶部栏小红点 0 不显示
 * @param data  1列表小红点 0 不显示
 */
data class MessageStatusBean(
        var code: Int,
        var data: Int,
        var message: String,
)
