/*
 * Holds a game id and name, defaulting to zero and empty.
 */
package com.dalsalor.yiyuan.bean.main

data class NewUserGiftGameBean(
    val gameId: Int = 0,
    val gameName: String = ""
)
