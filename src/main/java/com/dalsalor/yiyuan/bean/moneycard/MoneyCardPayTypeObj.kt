package com.dalsalor.yiyuan.bean.moneycard

/**
 * @describe  月卡支付选择实体
 */
data class MoneyCardPayTypeObj(
        /** 图标 **/
        var icon: Int = 0,
        /** 支付名称 **/
        var name: String = ""
)
