package com.dalsalor.yiyuan.bean.game

/**
 * The nickname of the sub-account the user plays an H5 game with (gamesort/playingmoreh5gamelist).
 */
data class PlayingH5GameResult(
    val gameId: Int = 0,
    val nickName: String = ""
)
