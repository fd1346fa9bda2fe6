/*
 * Holds one played game's details; only gameOs is nullable, and gamePlayTimeHidden reports whether
 * gameTime is blank according to AppUtils.isBlank.
 */
package com.dalsalor.yiyuan.bean.personal

import com.dalsalor.yiyuan.utils.AppUtils

data class PlayGamesObj(
        var gameId: Int = 0,
        var gameName: String = "",
        var gameOs: String? = "",
        var gameIcon: String = "",
        var gameTime: String = ""
) {
        public fun gamePlayTimeHidden(): Boolean {
                return AppUtils.isBlank(gameTime)
        }
}
