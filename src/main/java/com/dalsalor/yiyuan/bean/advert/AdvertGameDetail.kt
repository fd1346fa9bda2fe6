/*
 * Describes one game, defaulting every field to zero or an empty string; h5Game and miniGame are
 * Int flags paired with h5url and miniGameAppid.
 */
package com.dalsalor.yiyuan.bean.advert

data class AdvertGameDetail(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var gameNamePrefix: String = "", // 前缀
    var gameNameSuffix: String = "", // 后缀
    var h5Game: Int = 0,    // h5游戏
    var h5url: String = "", // h5游戏地址
    var gameScreens: Int = 0,
    var miniGame:Int = 0,       // 是否是小游戏
    var miniGameAppid:String = "", // 小游戏 appid
)
