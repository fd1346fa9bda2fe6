/*
 * Holds a tool type, display text and a flag that can be changed to mark it as shown.
 */
package com.dalsalor.yiyuan.bean.details

data class GameToolBoxPointListData(
    val type: Int = 0,                    // 工具类型
    val text: String = "",                // 展示文本
    var hasShow: Boolean = false          // 是否已展示
)
