package com.dalsalor.yiyuan.bean.moneycard

/**
 * Every field has a default, so a missing key leaves an empty string, zero or empty list, never
 * null. Flag fields such as isShow and isCountDown use 0 and 1, not Boolean.
 */
data class MoneyCardLimitActivitiesBean(
    var countDown: String = "", //倒计时的相关内容（距离开始X小时，距离结束X小时）
    var isShow: Int = 0, //是否展示标签  1：展示，0：不展示
    var activityId: String = "",
    var money: String = "", //多少元的金额特权
    var status: Int = 0, //0 等待领取  1 有列表 2已领取
    var tips: String = "", //0倒计时开始提示语（再次点我提醒您），1：倒计时结束后提示语（动态展示需要显示的金额） ，2：直接领取  （领取后 后动态显示 领取的金额）
    var cardId: Int = 0, //会员卡id
    var activityType: Int = 0, //活动类型  1限时免费，2抵用券，3积分，4限时折扣
    var isCountDown: Int = 0, //是否倒计时模式  0：列表加标签风格  1：倒计时风格
    var awardTotal: Int = 0,
    var showType: Int = 0, //云闪付免密的状态  showType = 2时：展示开通云闪付免密支付

    var awardContentList:ArrayList<String> =ArrayList() // 奖励列表

)
