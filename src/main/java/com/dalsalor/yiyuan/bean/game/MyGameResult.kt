/*
 * Holds one game's list and detail data, plus three small checks that decide whether a badge, a
 * text or a guide entry shows.
 */
package com.dalsalor.yiyuan.bean.game

import android.text.TextUtils

/**
 * Properties declared var with defaults, such as downloadUrl, md5code and size, can be left out
 * when the object is built and set later; the rest must be supplied.
 */
data class MyGameResult(
    val categoryName: String,
    val categoryid: Int,
    val discount: Int,
    val exchange: String,
    val gameDownUrl: String,
    var downloadUrl: String = "",
    val gameIcon: String,
    val gameId: Int,
    val gameName: String,
    val gameOs: String? = "",
    val gameRoleData: List<MyGameRoleResult>,
    val gameTagList: List<Any>,
    val gameTimes: Long,
    val isBtGame: Int,
    val onlineStatus: Int,
    val openServerFirst: Int,
    val openServerTimeStr: String,
    var md5code: String = "",
    var size: String = "",
    val pageNo: Int,
    val pageSize: Int,
    val score: Double,
    val shortdesc: String,
    val tagList: List<Any>,
    val vipTag: String,
    var h5Game: Int = 0, // 是否是H5游戏
    var h5url: String = "", // H5游戏链接
    var packageType: Int = 0,
    var wikiStatus: Int = 0, // 是否有攻略
    var gameScreens: Int = 0, // 游戏详情页样式
    var gameNamePrefix: String = "", // 游戏名称前缀
    var gameNameSuffix: String = "", // 游戏名称后缀
    var videoColourPicture: VideoColourPictureData? = null, // 彩图视频集合data
    var miniGame: Int = 0, // 是否是小游戏
    var miniGameAppid: String = "" // 小游戏appid
) {
    /**
     * 是否展示h5和bt角标
     */
    fun canShowH5BT(): Boolean {
        // Only the value 1 counts, so h5Game 0 with miniGame 1 gives true, and 2 in both gives
        // false.
        return h5Game == 1 || miniGame == 1
    }

    /**
     * 字符串非空时可见
     */
    fun canVisibility(string: String): Boolean {
        // The result depends only on the argument, not on any property, so an empty string gives
        // false.
        return !TextUtils.isEmpty(string)
    }

    /**
     * 是否展示攻略
     */
    fun showWikiVisible(visible: Int): Boolean {
        // The flag is passed in rather than read from wikiStatus, and only exactly 1 returns true.
        return visible == 1
    }
}
