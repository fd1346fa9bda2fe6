/*
 * Holds a tag's name, word colour, icon and background icon, each defaulting to empty.
 */
package com.dalsalor.yiyuan.bean.game

data class GameWelfareTagBean(
        var wordColor: String = "",
        var icon: String = "",
        var backgroundicon: String = "",
        var name: String = ""
)
