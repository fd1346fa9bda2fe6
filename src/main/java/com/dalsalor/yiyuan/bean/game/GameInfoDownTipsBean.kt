package com.dalsalor.yiyuan.bean.game

//端游游戏详情在玩游戏的人
data class GameInfoDownTipsBean(
    //总在玩人
    var downloadTotal: Int = 0,
    //用户数据
    var userList: ArrayList<DownUserInfo> = arrayListOf()
)
