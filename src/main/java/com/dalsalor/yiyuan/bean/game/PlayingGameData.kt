/*
 * Holds one game the user is playing: its circles, roles, gift packs, tools, download and H5 or
 * mini-game fields. It also offers small helpers that turn those fields into text or yes/no
 * checks. playTime formats gameTimes through DateUtils.getHours. The other helpers only check list
 * sizes or whether a string is empty.
 */
package com.dalsalor.yiyuan.bean.game

import android.text.TextUtils

import com.dalsalor.yiyuan.utils.DateUtils

data class PlayingGameData(
        var communityList: ArrayList<CommunityListData> = ArrayList(), //游戏圈子列表
        var downloadUrl: String = "",                                  //游戏下载地址
        var gameIcon: String = "",                                     //游戏图标
        var gameId: Int = 0,                                           //游戏id
        var gameName: String = "",                                     //游戏名称
        var gameOs: String? = "",                                       //游戏系统
        var gameNamePrefix: String = "",                               //游戏全名前缀
        var gameNameSuffix: String = "",                               //游戏全名后缀
        var gameRoleList: ArrayList<GameRoleListData> = ArrayList(),   //游戏角色列表
        var gameTimes: String = "",                                    //游戏时长（小时）
        var openServerFirst : String = "",
        var openServerTimeStr: String = "",                            //开服时间
        var servername: String = "",                                   //服务器
        var serviceyList: ArrayList<ServiceListData> = ArrayList(),     //礼包信息
        var videoColourPicture: VideoColourPictureData? = null,     //视频封面截图
        var totalCount: String = "",
        var totalPages: String = "",
        var h5Game: Int = 0,
        var h5url: String = "",
        var gameScreens: Int = 0,
        // 迷你游戏
        var miniGame: Int = 0,
        // 迷你游戏的游戏ID
        var miniGameAppid: String = "",
        // 游戏工具
        val gameToolList:List<GameToolsList> = emptyList()

) {
    //玩过该游戏的时长文本，解析失败时直接拼接原值
    fun playTime() : String {
        // An empty gameTimes yields "0h" without reaching the parse.
        return if (TextUtils.isEmpty(gameTimes)) {
            "0h"
        } else try {
            // gameTimes must parse as a Long. A value such as "1.5" throws NumberFormatException
            // and falls to the catch, giving "1.5h" unformatted.
            generateTime(gameTimes.toLong()) + "h"
        } catch (e: Exception) {
            "${gameTimes}h"
        }
    }

    //角色列表是否为空
    fun gameRoleListIsEmpty() : Boolean {
        // A size can never be negative, so this is true only for an empty list.
        return gameRoleList.size <= 0
    }

    /**
     * True when at least one tool entry exists.
     */
    fun showGameTools() = gameToolList.isNotEmpty()

    //社区列表是否为空
    fun communityListIsEmpty() : Boolean {
        return communityList.size <= 0
    }

    //服务列表是否为空
    fun serviceListIsEmpty() : Boolean {
        return serviceyList.size <= 0
    }

    /**
     * Any non-empty string passes, including one made only of spaces.
     */
    fun canVisibility(string: String): Boolean {
        return !TextUtils.isEmpty(string)
    }

    /**
     * 获取玩游戏的时长
     */
    private fun generateTime(time: Long): String {
        // The format of the result comes entirely from DateUtils.getHours; playTime adds the "h"
        // suffix.
        return DateUtils.getHours(time)
    }

    fun canShowMoreRoleListIcon() : Boolean {
        // True only with two or more roles; a single role gives false.
        return  gameRoleList.size > 1
    }

    //第一个角色，没有角色时返回空对象
    fun getFirstServerName(): GameRoleListData {
        // The empty-list fallback is a new GameRoleListData on each call and is never stored in
        // gameRoleList, so changes made to it are lost.
        return when(gameRoleList.size) {
            0 -> GameRoleListData()
            else -> gameRoleList[0]
        }
    }

}
