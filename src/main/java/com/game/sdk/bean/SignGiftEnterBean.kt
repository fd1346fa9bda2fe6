package com.game.sdk.bean

/**
 * 签到礼包入口类型
 */
data class SignGiftEnterBean(
    var enterType: Int = 1,  //入口类型 不传默认为1
    var signGiftCode: String? = "",
    var gameId: Int = 0
)
