/*
 * Immutable holder of six boolean flags, each false by default, with data-class equality and copy.
 */
package com.dalsalor.yiyuan.bean.details

data class GameListItemDrawInfo(
    val isMediaTitle: Boolean = false,
    val needTop: Boolean = false,
    val needBottom: Boolean = false,
    val hasMedia: Boolean = false,
    val needDash: Boolean = false,
    val hasVideoOrImg: Boolean = false
)
