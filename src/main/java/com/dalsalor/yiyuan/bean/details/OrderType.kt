/*
 * Mutable pairing of an order type code, its description and a flag.
 */
package com.dalsalor.yiyuan.bean.details

data class OrderType(
    var orderType: Int = 0,
    var desc: String = "",
    var nowOrderType: Boolean = false
                    )
