package com.dalsalor.yiyuan.bean.game

/**
 * Describe:游戏详情页游戏充值实体
 */
class GameRechargeBean (
    val gameId : Int = 0,//游戏id
    val gameName :String =  "",//游戏名称
    val gameNamePrefix: String = "",//前缀
    val gameNameSuffix:String = "",//后缀
    val gameExtIcon :String = "",//图标
    val useStatus :Int = 0//折扣状态
)
