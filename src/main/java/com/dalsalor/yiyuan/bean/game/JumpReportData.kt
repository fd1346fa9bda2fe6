/*
 * Groups a game name, game id and function name into one value.
 */
package com.dalsalor.yiyuan.bean.game

data class JumpReportData(
        var gameName: String = "",
        var gameId: Int = 0,
        var functionName: String = ""
)
