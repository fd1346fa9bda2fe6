/*
 * Mutable card offer record with price, discount, status and stock fields, all defaulting to zero
 * or empty values.
 */
package com.dalsalor.yiyuan.bean.card

class MoneyCardBean {
    /**
     * Stays null unless an activity is assigned, so callers must check.
     */
    var activity: ActivityBean? = null
    var cardId: Int = 0
    var cardName: String = ""
    var cardPrice: Double = 0.00
    var discountPrice: Double = 0.00
    var cardType: Int = 0
    var cardValue: String = ""
    var content: String = ""
    var everydayPtbNum: Int = 0
    var returnPtbNum: Int = 0
    var isDiscount: Int = 0
    var cardStatus: Int = 0
    var discountStock: Int = 0 //折扣卡库存
}
