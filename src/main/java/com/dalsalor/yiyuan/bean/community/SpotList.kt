/*
 * Read-only data holder for business, description and spot type, defaulting to empty strings or
 * zero.
 */
package com.dalsalor.yiyuan.bean.community

data class SpotList(
    val business: String = "",
    val spotDesc: String = "",
    val spotType: Int = 0
)
