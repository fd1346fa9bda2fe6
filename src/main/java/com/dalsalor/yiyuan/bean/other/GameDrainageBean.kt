/*
 * Holds popupUrl and iconUrl strings, each defaulting to an empty string.
 */
package com.dalsalor.yiyuan.bean.other

data class GameDrainageBean(
    var popupUrl: String = "",
    var iconUrl: String = ""
)
