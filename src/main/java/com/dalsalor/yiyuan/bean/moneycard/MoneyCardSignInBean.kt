package com.dalsalor.yiyuan.bean.moneycard

/**
 * @describe  月卡签到实体
 */
data class MoneyCardSignInBean(
        /**爆米花、易元币数量**/
        var ptbNum: Int = 0,
        /**是否当天，当天签到只能弹出易元币 如果是当天的话就弹出易元币，如果不是当天就弹出爆米花**/
        var today: Boolean = false,
        /** 接收的类型 0:爆米花,1:易元币 **/
        var type: Any? = null,
        /** 领取日期 **/
        var receivedDate: String = "",
        /** 状态，状态：0可领取 1已领取 2未领取 **/
        var status: Int = 0
)
