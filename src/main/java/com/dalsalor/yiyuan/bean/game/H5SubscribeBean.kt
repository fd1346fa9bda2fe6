/*
 * Carries a game's subscription state, defaulting status 1, reserve 2, reserveStatus 1.
 */
package com.dalsalor.yiyuan.bean.game

data class H5SubscribeBean(
        var gameId: Int = 0,
        var status: Int = 1,
        var reserve: Int = 2,
        var reserveStatus: Int = 1
)
