/*
 * Mutable holder of sub-game entries plus draw, auth and icon fields, defaulting to zero or empty.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class Gift648GameBean(
        var drawStatus: Int = 0,
        var gameList: ArrayList<SubGift648GameBean> = arrayListOf(),
        var isAuth: Int = 0,
        var welfareIcon: String = ""
)
