/*
 * A mutable data holder whose fields all have defaults, so it can be built without arguments.
 */
package com.norteria.webgame.bean

data class JumpToAppBean(
    var jumpUrl: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var gameScreen: Int = 0,
    var token: String = "",
)
