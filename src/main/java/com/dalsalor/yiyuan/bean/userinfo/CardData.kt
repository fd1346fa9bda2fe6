package com.dalsalor.yiyuan.bean.userinfo

/**
 * Status fields use 1 for not yet received and 2 for received; zero means unset before parsing.
 */
class CardData {
    var status: Int = 0// 1未领取过，2已领取过的
    var todayReceiveStatus: Int = 0//1未领取过，2已领取过的
    var receivedPtbTips: String = ""//未领取时 领取到的ptb
    var todayTips: String = ""//未领取时 当前日期的ptb
    var lastCardType: Int =1//1显示待领取
    var personalTips: String = ""
}
