/*
 * Carries a short reward summary: a list of head image strings plus a nullable user count.
 */
package com.dalsalor.yiyuan.bean

data class RewardRankingSimpleInfoBean(
    val limitHeadImgList: List<String> = listOf(),
    val rewardUserCount: Int?
)
