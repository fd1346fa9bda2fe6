package com.dalsalor.yiyuan.bean.welfare

/**
 * 礼包领取，选择礼包内容
 * @property receiveAward List<String>
 * @property welfareContentId Int
 * @constructor
 */
data class ChoiceAward(
    var receiveAward: List<String>,
    var welfareContentId: Int,)
