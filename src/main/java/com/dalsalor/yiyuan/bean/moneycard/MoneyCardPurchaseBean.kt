package com.dalsalor.yiyuan.bean.moneycard

/**
 * @describe  购买月卡-列表实体
 */
data class MoneyCardPurchaseBean(
        /** 月卡id **/
        var cardId: Int = 0,
        /** 月卡名称 **/
        var cardName: String = "",
        /** 原价 **/
        var cardPrice: Float = 0f,
        /** 月卡状态 1:激活状态 0:未激活状态 **/
        var cardStatus: Int = 0,
        /** 月卡类型 0:极速月卡 1：普通月卡 **/
        var cardType: Int = 0,
        /** 月卡有效时常 **/
        var cardValue: Int = 0,
        /** 折扣后的金额 **/
        var discountPrice: Float = 0f,
        /** 优惠券的张数 **/
        var discountStock: Int = 0,
        /** 每日返还的豆子 **/
        var everydayPtbNum: Int = 0,
        /** 返还的豆子，灵活卡返还的是总数，固定卡返还的是每日的 **/
        var returnPtbNum: Int = 0,
        /** 是否有折扣 **/
        var isDiscount: Int = 0,
        var content: String = "",
        /** 描述 **/
        var cardDesc: String = "",
        /** 图标 **/
        var cardIcon: String = "",
        /** 到期时间额外周期 **/
        var extraDays: Int = 0,
        /** 周期结束时间 **/
        var nextExpireTime: Long = 0
)
