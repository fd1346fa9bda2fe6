package com.dalsalor.yiyuan.bean.community

/**
 * Not a data class, so instances compare by identity; only selected can be changed.
 */
class OrderList(
        val orderType: Int = 1,
        val desc : String = "",
        val nowOrderType: Boolean = false,
        var selected: Boolean = false
)
