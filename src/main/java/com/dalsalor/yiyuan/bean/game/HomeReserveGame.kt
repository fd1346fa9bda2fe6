package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.bean.details.GameInfoResult

class HomeReserveGame : GameInfoResult.DataBean() {

    var reserveTotal: String = ""

    /**
     * reserveTotal is used as given, so an empty value renders just "人已预约".
     */
    fun getReserveTotalStr(): String = "${reserveTotal}人已预约"
}
