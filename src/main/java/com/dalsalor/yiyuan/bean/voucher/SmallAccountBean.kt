/*
 * Holds one account's login, nickname, game user id, default flag and UI selection state.
 */
package com.dalsalor.yiyuan.bean.voucher

class SmallAccountBean(
        var account: String = "",
        var nickName: String = "",
        var gameUserId: String = "",
        var defaultFlag: Int = 0,
        var select : Boolean = false
)
