/*
 * Data class for one game: icon, numeric id, name with separate prefix and suffix parts, maximum
 * welfare text and a jump URL, all defaulting to empty or zero.
 */
package com.dalsalor.yiyuan.bean.xiaohao

data class GuideGameBean(
    /*
     *游戏图标
     * */
    var gameIcon: String = "",

    /*eg:263228
     * */
    var gameId: Int = 0,

    /*eg:米加小镇
     * */
    var gameName: String = "",

    /*eg:传
     * */
    var gamePrefix: String = "",

    /*eg:奇
     * */
    var gameSuffix: String = "",

    /*eg:100%
     * */
    var maxWelfare: String = "",
    var jumpUrl: String = ""
)
