package com.dalsalor.yiyuan.utils

object GameClickUtils {

    // Click on a recommended circle's game
    fun onGameClick(gameId: String) {
        AppLogUtil.log("GameClickUtils", "onGameClick gameId=$gameId")
    }
}
