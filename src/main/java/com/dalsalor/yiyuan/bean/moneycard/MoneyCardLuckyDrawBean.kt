/*
 * Data holder with one integer card type, defaulting to zero.
 */
package com.dalsalor.yiyuan.bean.moneycard

data class MoneyCardLuckyDrawBean(
    var investCardType: Int = 0
)
