package com.dalsalor.yiyuan.bean.chart.bean

import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean

/**
 * 红包封装
 */
data class RedPacketBean(
    var id: Int = 0,
    var pollingId: String = "",
    var redPackType: Int = 0,
    var redPackStateType: Int = 0,
    var redPackContent: String = "",
    var redPackName: String = "",
    var redPackCondition: String = "",
    var awardType: Int = 0,
    var redEnvelopeBean: RedEnvelopeBean? = null,
    var senderPlatformId: String? = ""
)
