/*
 * Nests request data: a tid holds messages, each message holds groups keyed by integer
 * businessType, and each group holds businessId/businessTwoId pairs; every field defaults to
 * empty.
 */
package com.dalsalor.yiyuan.bean.chart.msg

data class BusRequestParams(
    val tid: String = "",
    val messageList: MutableList<MessageList> = mutableListOf(),
) {
    data class MessageList(
        val messageId: String = "",
        val businessList: MutableList<BusinessList> = mutableListOf(),
    )

    data class BusinessList(
        val businessType: Int = 0,
        val businessIds: MutableList<BusinessIds> = mutableListOf(),
    )

    data class BusinessIds(
        val businessId: String = "",
        val businessTwoId: String = "",
    )
}
