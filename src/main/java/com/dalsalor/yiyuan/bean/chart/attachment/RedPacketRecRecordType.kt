package com.dalsalor.yiyuan.bean.chart.attachment

/**
 * custom_type of the "red packet received" record messages, one per red packet kind of
 * [RedPacketType]. The values were not in the sources; they follow RedPacketType's numbering and
 * must be set to the server's if they differ.
 */
enum class RedPacketRecRecordType(val type: Int, val typeName: String) {
    NORMAL(10021, "积分/代金券红包领取记录"),
    YUAN_COIN(10022, "源币红包领取记录");
}
