package com.dalsalor.yiyuan.bean.moneycard

/**
 * @describe  月卡规则实体类
 */
data class MoneyCardRuleBean(
        /** 说明规则数组 **/
        var gameName: ArrayList<String> = ArrayList(),
        var code: Int = 0,
        var message: String = ""
)
