/*
 * Holds a game id, reserve value and position, all defaulting to 0.
 */
package com.dalsalor.yiyuan.bean

data class SubscribeGameResultBean(var gameId: Int = 0,var reserve : Int = 0,var position : Int = 0)
