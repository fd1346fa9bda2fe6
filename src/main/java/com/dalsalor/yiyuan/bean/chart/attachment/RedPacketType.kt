/*
 * Pairs each red packet kind with its integer type code and display name.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

enum class RedPacketType(val type: Int, val typeName: String) {
    NORMAL(10011, "积分/代金券红包"), //10011,积分红包 10012 源币红包
    YUAN_COIN(10012, "源币红包"); //源币红包
}
