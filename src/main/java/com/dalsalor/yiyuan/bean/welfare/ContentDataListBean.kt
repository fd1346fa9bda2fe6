/*
 * Holds one welfare entry's award, threshold and selection data; every field has a default, so an
 * instance can be built with no arguments.
 */
package com.dalsalor.yiyuan.bean.welfare

/**
 * choiceAwardList cannot be reassigned, but its list is mutable, so callers can add or remove
 * items in place.
 */
data class ContentDataListBean(
    var award: String? = null, //满返阶梯的礼品,当满返类型为阶梯时，此字段为本阶梯所获礼物；天天领取的话，此字段为当日所领取的礼品
    var awardTitle: String? = null,  //描述
    //阶段充值满多少才可领取该礼包
    var chargeLimit: Int = 0,
    //用来标识满返礼品可选礼品数量
    var choiceNum: Int = 0,
    //用来标识该天领取的是哪一个礼包(当礼包内容为任选时，此字段也可标识所得礼品类型)
    var receiveAwardId: Int = 0,
    //用来标识满返礼品是来源于哪个阶梯
    var welfareContentId: Int = 0,
    var choiceAward: List<String> = emptyList(),
    var receiveAward: List<Any> = emptyList(),
    var selectedPrize: Int = 0,
    var thresholdMsg: String = "",
    val choiceAwardList: MutableList<ChoiceAwardBean> = mutableListOf() // 任意选中展示的奖品数据内容对象
)
