/*
 * Holds a game's download, H5 and mini-program details; every field has a default, so it builds
 * without arguments.
 */
package com.dalsalor.yiyuan.bean.main

data class H5GameBean(
        var downloadUrl: String="",
        var gameIcon: String="",
        var gameId: Int=0,
        var gameName: String="",
        var gameNamePrefix: String="",
        var gameNameSuffix: String="",
        var h5Game: Int=0,
        var h5url: String="",
        var gameScreens: Int = 0,
        var miniGame: Int = 0,
        var miniGameAppid: String = "",// 小程序appid
)
