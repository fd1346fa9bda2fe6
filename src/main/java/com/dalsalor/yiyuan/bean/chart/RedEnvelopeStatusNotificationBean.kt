/*
 * Mutable red envelope status holder whose three fields default to zero.
 */
package com.dalsalor.yiyuan.bean.chart

data class RedEnvelopeStatusNotificationBean(
        var state: Int = 0,
        var id: Int = 0,
        var numberCount: Int  = 0
)
