package com.dalsalor.yiyuan.bean.main

import java.util.ArrayList

/**
 * 新用户大礼包
 */
data class NewUserGiftBean(

    val awardIcon: String ="",     // 奖励图标
    var bigEndTime: Long =0,    // 大礼包-领取倒计时
    val bigGiftTotal: Long =0,  // 大礼包-总抵用券
    var downStatus: Int =0,        // 是否可以领取
    var endTime: Long =0,       // 红包-领取倒计时
    val normalGiftTotal: Long =0,   // 红包-总抵用券
    val startTime: Long =0,         // 开始时间
    val taskDesc: String ="",    // 描述
    val isBig: Int = 0,              // 1-大礼包 0-红包
    var isGet: Boolean = false,		// 是否已领取  true 是 ,false 否
    val notJoinGameList: ArrayList<NewUserGiftGameBean> = arrayListOf(), // 参与游戏列表
) {

    /**
     * This converts the fields in place, so call it once per server value; a second call adds the
     * offset again.
     */
    fun initData(){

        if (bigEndTime > 0){
            // 倒计时秒数转换为结束时间戳
            bigEndTime =  bigEndTime * 1000 + System.currentTimeMillis()
        }
        // Unlike bigEndTime, this always converts, so 0 becomes the current time and 60 becomes
        // now + 60000 ms.
        endTime = endTime * 1000 + System.currentTimeMillis()
    }
}
