package com.dalsalor.yiyuan.bean.game

/**
 * 游戏详情
 * 子页签bean
 * **/
data class GameInfoIndicatorBean(
    var title:String = "",
    //是否选择
    var selected:Boolean =false,
    //起始位置
    var position:Int =0,
    //结束位置
    var endPosition:Int =0
)
