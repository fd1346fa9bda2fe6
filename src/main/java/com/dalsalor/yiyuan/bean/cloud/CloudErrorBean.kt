package com.dalsalor.yiyuan.bean.cloud

import java.io.Serializable

/**
 * @desc  : 上一次云游戏失败错误 Bean
 */
data class CloudErrorBean(
    var gameId: Int = 0,                    //游戏id
    var code: String = "",           //错误码
    var codeMessage: String = "",           //错误信息
) : Serializable
