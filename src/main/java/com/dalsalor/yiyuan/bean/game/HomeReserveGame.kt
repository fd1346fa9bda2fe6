/*
 * Extends the game info data with a reservation count string and a reserve-gift flag.
 */
package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.bean.details.GameInfoResult

class HomeReserveGame : GameInfoResult.DataBean() {

    var reserveTotal: String = ""

    // 1 有预约礼包
    var haveReserveGift: Int = 0

    /**
     * An empty reserveTotal still yields the suffix text alone.
     */
    fun getReserveTotalStr(): String = "${reserveTotal}人已预约"
}
