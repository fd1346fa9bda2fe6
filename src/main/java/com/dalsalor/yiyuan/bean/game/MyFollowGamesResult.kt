/*
 * Holds one followed game's display data; every field has a default except gameTagList, which
 * callers must always pass.
 */
package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class MyFollowGamesResult(
    var categoryName: String = "",
    var gameIcon: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var gameOs: String? = "",
    var gameTagList: List<GameTagListBean>,
    var score: Float = 0f,
    var size: String = "",
    var wikiStatus: Int = 0,
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var h5Game: Int = 0,
    var h5url: String = "",
    var gameScreens: Int = 0
) {
    /**
     * Reads no instance state: it returns true only when the passed flag is 1, so passing
     * wikiStatus 1 gives true, while 0 or 2 give false.
     */
    fun showWikiVisible(visible: Int): Boolean {
        return visible == 1
    }
}
