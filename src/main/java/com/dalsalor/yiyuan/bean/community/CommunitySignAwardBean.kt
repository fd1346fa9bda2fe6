/*
 * Holds an award's name, type, condition and icon; getGiftVo stays null unless supplied.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunitySignAwardBean(
    val awardName: String = "",
    val awardType: Int = 0,
    val condition: String = "",
    val awardIcon: String = "",
    val getGiftVo: CommunitySignAwardGiftBean? = null
)
