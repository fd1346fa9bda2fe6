/*
 * Carries a prompt message, a receive type and voucher and gift ids; numeric fields default to
 * zero.
 */
package com.dalsalor.yiyuan.bean.game

data class Get648Bean(
        var content: String = "",// 提示信息
        var receiveType: Int = 0,//领取类型
        var voucherId: Int = 0,//点券券id
        var giftId: Int = 0
)
