/*
 * Holds one red envelope's details: sender, room, counts, amounts, the user's receive state and
 * points, and a paged list of results.
 */
package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.base.PageData

/**
 * Every field has a default, so it builds with no arguments; the amounts num, arriveMoney and
 * minusMoney are strings.
 */
data class RedEnvelopeDetailsBean(
        val awardType:Int = 0,
        val dataPage: PageData<RedEnvelopeResultInfo>? = null,
        val hbName:String = "",//币种（名字）
        val hbNumber:Int = 0,//红包的总数
        val hbReceiveNumber:Int = 0,
        val headImg:String = "",
        val integral:Int = 0,//积分
        val nickname:String = "",
        val roomName:String = "",//房间名称
        val num:String = "",//总金额
        val receiveStatus:Int = 0,//是否已经领取红包
        val surplusIntegral:Int = 0,//剩余积分
        val type:Int = 0,//是受限红包还是开奖结果红包
        val arriveMoney:String = "",//收益
        val minusMoney:String = ""//已投
)
