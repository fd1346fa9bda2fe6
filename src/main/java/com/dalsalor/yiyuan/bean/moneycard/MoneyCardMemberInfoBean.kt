package com.dalsalor.yiyuan.bean.moneycard

/**
 *Describe: 会员信息
 */
data class MoneyCardMemberInfoBean(
    var userStatus: Int = 0, //   用户身份   0：非会员，1：会员
    var investCardVos: ArrayList<MoneyCardPurchaseBean> = ArrayList(),
    var exchangeSigninTotal: Int = 0, //   累计兑换签到领取的次数
    var receivedPtbNum: Int = 0, //   本月已领ptb的数量
    var monthlyTotal: Int = 0, //    每月领取总数
    var recordVos: ArrayList<MoneyCardSignInBean> = ArrayList(),
    var startTime: Int = 0, //   新人优惠是否开始  1：开始，可以领取，2：未开始  3：标志已领取， 4：已结束
    var haveMonthlyTotal: Int = 0, //    本月剩余可领取的ptb数量
    var receivedPtbTimes: Int = 0, //    本月已领ptb的次数
    var vaildTime: Long = 0, //    会员过期时间时间戳 （毫秒）
    var memberId: String = "", //id
    var usableTotal: Int = 0, //红利数
    var integralNumber: Int = 0, //积分数量
)
