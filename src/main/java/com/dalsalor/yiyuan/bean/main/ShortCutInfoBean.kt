/*
 * Immutable data class holding a game's id, name, icon and h5Url.
 */
package com.dalsalor.yiyuan.bean.main

data class ShortCutInfoBean(val gameId: Int = 0, val gameName: String = "", val gameIcon: String = "", val h5Url: String = "")
