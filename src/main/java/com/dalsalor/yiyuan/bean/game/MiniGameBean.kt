/*
 * Describes a mini game; only hasGift can change after construction.
 */
package com.dalsalor.yiyuan.bean.game

data class MiniGameBean(
        val gameId: Int = 0,
        val gameName: String = "",
        val icon: String = "",
        val miniGameAppId: String = "",
        var hasGift: Boolean = false
) {
}
