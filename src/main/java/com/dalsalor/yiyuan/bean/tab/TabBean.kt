/*
 * Holds a type string and an integer position, both required and read-only.
 */
package com.dalsalor.yiyuan.bean.tab

data class TabBean(
    val typeString: String,
    val position: Int
)
