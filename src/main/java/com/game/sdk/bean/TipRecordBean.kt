/*
 * Pairs a game id with a tip type number; type defaults to -1.
 */
package com.game.sdk.bean

data class TipRecordBean(
    val gameId: Int = 0,
    val type: Int = -1
)
