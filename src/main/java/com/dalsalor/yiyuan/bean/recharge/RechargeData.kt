/*
 * Recharge response that adds a nullable DataBean of payment parameters to BaseResult. Every
 * DataBean field is mutable and starts as null, except orderId and status.
 */
package com.dalsalor.yiyuan.bean.recharge

import com.dalsalor.yiyuan.base.BaseResult

class RechargeData : BaseResult() {
    var data: DataBean? = null

    class DataBean {
        var prepayId: String? = null
        var nonceStr: String? = null
        var packageValue: String? = null
        var mchId: String? = null
        var sign: String? = null
        var msg: String? = null
        var appId: String? = null
        var timestamp: String? = null
        /**
         * Never null and defaults to an empty string, so callers need no null check.
         */
        var orderId: String = ""
        var status: Int = 0
        var payChannel: Int? = null
        var deviceInfo: String? = null
        var param: String? = null
        var wxRefererUrl: String? = null
    }
}
