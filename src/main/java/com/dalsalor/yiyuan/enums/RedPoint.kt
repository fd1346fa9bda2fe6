/*
 * Gives each red dot location a fixed integer type code.
 */
package com.dalsalor.yiyuan.enums

// 红点类型枚举
enum class RedPoint(val type: Int) {
    NAVIGATION_COMMUNITY(54),
    COMMUNITY_FORUM(55)
}
