package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.main.GameTagListBean

import java.util.ArrayList

/**
 * 648游戏列表
 */
data class SubVoucher648GameBean(
    var gameIcon: String = "", // 图标
    var gameId: Int = 0, // id
    var gameName: String = "", // 名字
    var gameNamePrefix: String = "", // 名字前缀
    var gameNameSuffix: String = "", // 名字后缀
    var gameTagList: List<GameTagListBean> = ArrayList(), // 标签
    var playersNum: String = "", // 在玩人数
    var score: String = "", // 评分
    var status: Int = 0, // 状态
    var surplusRatio: String = "", // 剩余
    var tagList: ArrayList<String> = ArrayList(), // 标签文字
    var gameOs: Int = 0, // 游戏系统类型
    var cloudGame: Int = 0, // 云游戏标识
    var downloadUrl: String = "", // 下载链接
    var gameScreens: Int = 0, // 游戏横/竖屏
    var h5url: String = "", // H5游戏链接
    var h5Game: Int = 0, // H5游戏标识
    var miniGame: Int = 0, // 小游戏标识
    var miniGameAppid: String = "", // 小游戏id
    var packageName: String = "",
    var md5code: String = "",
    var reserve: Int = 0, // 是否预约
    var reserveStatus: Int = 2, // 预约状态
    var openServerTimeStr: String = ""
)
