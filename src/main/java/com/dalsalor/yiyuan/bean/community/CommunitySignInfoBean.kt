/*
 * Groups sign counts, today's status, a time value and an award list for one game; every field has
 * a default, so an object can be built from partial data.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunitySignInfoBean(
    val signId: String = "",
    val nowTime: Long = 0,
    val signDayNum: String = "",
    val leakDayNum: Int = 0,
    val lessSupNum: Int = 0,
    val todaySignStatus: Int = 0,
    val richDayNum: Int = 0,
    val richAwardList: List<CommunitySignAwardBean> = emptyList(),
    val gameId: Int = 0,
    val packageName: String = "",
    val gameDeceive: Int = 0,
    val gameDownStatus: Int = 0
)
