/*
 * Holds the display fields of one reserved game, including its tags, server-opening info and
 * reserve flags, and decides from two of these flags whether to show an H5 badge.
 */
package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.bean.main.GameTagListBean

/**
 * canShowH5Icon returns true when either h5Game or miniGame equals 1. If both keep their default
 * of 0, it returns false. With h5Game 0 and miniGame 1, it returns true. Any value other than 1,
 * such as 2, counts as false.
 */
data class MyReserveGamesResult(
    val categoryName: String,
    val categoryid: Int,
    val discount: Int,
    val exchange: String,
    val gameDownUrl: String,
    val gameIcon: String,
    val gameId: Int,
    var gameOs: String? = "",
    val gameName: String,
    val gameTagList: List<GameTagListBean>,
    val isBtGame: Int,
    val onlineStatus: Int,
    val openServerFirst: Int,
    val openServerTimeStr: String,
    val score: Float,
    val shortdesc: String,
    val tagList: List<Any>,
    val vipTag: String,
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var h5Game: Int = 0,
    var h5url: String= "",
    var gameScreens: Int = 0,
    /**
     * 游戏状态:0:发布 1:删游 2:下架
     */
    val status:Int = 0,

    /**
     * 是否0无预约1有预约
     */
    val reserve:Int = 0,
    /**
     * 预约游戏开服状态 0 为始终 1 为开服
     */
    val reserveStatus:Int = 0,
    var miniGame:Int = 0,//是否是小游戏 1是
    var miniGameAppid:String = ""
){
    /**
     * 是否显示h5标识
     */
    fun canShowH5Icon(): Boolean = h5Game == 1 || miniGame == 1
}
