/*
 * Pairs a picture string with an integer type, defaulting to empty and zero.
 */
package com.dalsalor.yiyuan.bean.personal

data class TagJumpBean(
        var picture: String = "",
        var type: Int = 0
)
