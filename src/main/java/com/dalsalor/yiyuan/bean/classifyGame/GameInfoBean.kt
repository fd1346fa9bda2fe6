package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.main.GameTagListBean

/**
 * 游戏信息
 */
data class GameInfoBean(
    var gameIcon: String = "",  //游戏图标地址
    var gameName: String = "",  //游戏名称
    var gameId: Int = 0,   //游戏ID
    var gameScore: String = "", //游戏评分
    var gameTagList: ArrayList<GameTagListBean> = arrayListOf(), // 游戏标签列表
    var tagList: ArrayList<String> = arrayListOf(), // 游戏标签列表
    var openServerTimeStr: String = "", //开服信息
    var downloadUrl: String = "",  //下载链接地址
    var status: Int = 2,  //状态
    var packageType: Int = 0,  //包类型
    var size: String = "",    //游戏大小
    var packageName: String = "",     //包名
    var md5code: String = "",    //安装包md5
    var horn: String = "",            //游戏热度描述
    var hornColour: String = "#ff6565",         //热度描述颜色
    var hotIcon: String = "",               //游戏热度图标url
    var reserve: Int = 2, //预约
    var reserveStatus: Int = 1, //预约按钮状态
    var gameNamePrefix: String? = null,               //游戏前缀
    var gameNameSuffix: String? = null,             //游戏后缀
    var h5Game: Int = 0, //是否是H5游戏
    var h5url: String = "", //H5跳转链接
    var gameScreens: Int = 0, //是否横屏
    var miniGame: Int = 0, //是否小程序游戏
    var gameOs: String? = null, //游戏支持平台
    var miniGameAppid: String = "" //小程序appid
)
