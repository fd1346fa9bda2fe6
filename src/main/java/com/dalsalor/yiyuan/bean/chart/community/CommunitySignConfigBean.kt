/*
 * Holds community sign-in status flags as ints, each defaulting to zero.
 */
package com.dalsalor.yiyuan.bean.chart.community

data class CommunitySignConfigBean(
        val openStatus: Int = 0,
        val todaySignStatus: Int = 0,
        val signRedPoint: Int = 0
)
