/*
 * Pairs a game id with its package name and a mutable installed flag.
 */
package com.dalsalor.yiyuan.bean.init

data class GamePackageName(
    var gameId: Int = 0,
    var packageName: String = "",
    var isInstalled: Boolean = false
)
