/*
 * Holds a game's detail data as mutable properties with defaults, so an absent value becomes an
 * empty string, zero or empty list. The member functions derive display flags and values from
 * these properties: scoreVisibility and tagListIsEmpty feed the two dot checks, and getTagIndex
 * and getShowImg pick values with fallbacks.
 */
package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.utils.StringUtils

data class NewGameDetailBean(
    var gameScore: String = "", //游戏评分
    var backgroundType: Int = 0, //背景类型
    var desc: String = "", //描述
    var downloadUrl: String = "", //下载地址
    var existGroupChat: String = "", //是否有群聊
    var gameIcon: String = "", //游戏icon
    var gameId: Int = 0, //游戏Id
    var gameName: String = "", //游戏名称
    var gameNamePrefix: String = "", //游戏名称前缀
    var gameNameSuffix: String = "", //游戏名称后缀
    var gameTagList: ArrayList<NewGameTagBean> = ArrayList(), // 游戏标签
    var labelSmallIcon: String = "", //标签小图标
    var hornImg: String = "", //游戏头条
    var imglist: ArrayList<String> = ArrayList(), //推荐海报
    var imglistType: Int = 0, //展示类型
    var inGroupChat: String = "", // 是否在当前游戏群
    var md5code: String = "", //游戏md5
    var openServerTimeStr: String = "", //开服时间
    var packageName: String = "", //游戏包名
    var packageType: String = "", //包类型
    var playerTotal: String = "", //玩家总数
    var reserveNum: String = "", //预约总数
    var reserveStatus: Int = 2, //预约状态
    var reserveTotal: String = "",
    var shortdesc: String = "", //简介
    var status: Int = 1,
    var tagList: ArrayList<String> = ArrayList(), //游戏标签
    var upTime: String = "", //游戏上次更新时间
    var upType: Int = 0, //上次更新类型
    var video: String = "", //视频
    var videoPicture: String = "", //视频封面
    var weight: String = "",
    var reserve: Int = 0,
    var pcImg: String = "", //封面图
    val choicenessTagIcon: String? = null,
    var cloudGame: Int = 0, //是否云游戏
    var gameScreens: Int = 0, // 游戏方向
    var h5url: String = "", // h5游戏 跳转地址
    var h5Game: Int = 0, // 是否是H5游戏
    var miniGame: Int = 0, // 是否是小程序游戏
    var miniGameAppid: String = "", // 小程序游戏 ID
    var gameOs: Int = 0, // 游戏系统
    var upTimeStr: String = "", //上次更新时间
    var recommendPic: String = "" //推荐图
) {
    // True only when the score is neither empty nor "0" and tagList has entries; e.g. gameScore
    // "8.5" with tagList ["RPG"] gives true, while gameScore "0" gives false.
    fun dot01Visibility(): Boolean {
        return !scoreVisibility() && !tagListIsEmpty()
    }

    // Needs a non-empty openServerTimeStr plus either a real score or some tags; e.g. gameScore ""
    // with an empty tagList gives false whatever the server time.
    fun dot02Visibility(): Boolean {
        return (!scoreVisibility() || !tagListIsEmpty()) && StringUtils.isNotEmpty(openServerTimeStr)
    }

    // Returns true when the score is empty or exactly "0", and false for any other text such as
    // "7.9".
    fun scoreVisibility(): Boolean {
        return if (StringUtils.isNotEmpty(gameScore)) gameScore == "0"
        else StringUtils.isEmpty(gameScore)
    }

    fun tagListIsEmpty(): Boolean {
        return tagList.isEmpty()
    }

    // Reads tagList, not gameTagList; an index at or past the end, e.g. 3 on a two-item list,
    // returns an empty string.
    fun getTagIndex(index: Int): String {
        return if (index < tagList.size) tagList[index]
        else ""
    }

    // Both null and an empty string count as no icon.
    fun hasChoicenessTagIcon(): Boolean {
        return !choicenessTagIcon.isNullOrEmpty()
    }

    // Prefers recommendPic and falls back to pcImg when it is empty.
    fun getShowImg(): String {
        return if (StringUtils.isNotEmpty(recommendPic)) recommendPic else pcImg
    }
}
