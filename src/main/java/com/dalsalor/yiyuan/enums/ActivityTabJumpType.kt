/*
 * Maps integer jump codes to activity tab jump targets; the lookup scans every constant in
 * declaration order.
 */
package com.dalsalor.yiyuan.enums

/**
 * 活动跳转类型
 */
enum class ActivityTabJumpType(val type: Int) {
    TOPIC(1),
    GAME_DETAIL(2),
    H5(3),
    COMMUNITY(23);

    companion object {
        @JvmStatic
        fun fromType(type: Int): ActivityTabJumpType {
            val typeData = values()
            typeData.forEach {
                if (type == it.type) return it
            }
            // Any unmatched code, such as 4, falls back to COMMUNITY instead of throwing.
            return COMMUNITY
        }
    }
}
