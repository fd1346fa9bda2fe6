package com.dalsalor.yiyuan.bean.cloud

import screenshot.ScreenshotListener

/**
 * @desc  : 云游戏参数
 */
data class CloudGameBean(
    var gameId: Int = 0,                    //游戏id
    var gameIcon: String = "",              //游戏图标
    var userPhoneId: String = "",           //云手机id
    var playType: Int = 0,                  //游玩类型
    var userType: Int = 0,                  //用户类型
    var deviceNameList: ArrayList<String> = arrayListOf(),  //手机机型
    var cloudListener: ScreenshotListener? = null,           // 云监听
)
