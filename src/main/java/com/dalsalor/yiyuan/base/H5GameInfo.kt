/*
 * Holds a game's id, name and icon; the inherited hasGift is left out of equals and copy.
 */
package com.dalsalor.yiyuan.base

data class H5GameInfo(
    val gameId: Int = 0,
    val gameName: String = "",
    val gameIcon: String = ""
) : GiftState()
