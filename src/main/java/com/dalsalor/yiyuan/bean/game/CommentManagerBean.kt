/*
 * Mutable holder pairing integer type and icon values with a label string.
 */
package com.dalsalor.yiyuan.bean.game

data class CommentManagerBean(
    var type: Int = 0,
    var managerIcon: Int = 0,
    var managerString: String = ""
)
