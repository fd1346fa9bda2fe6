package com.dalsalor.yiyuan.bean.community

/**
 * 打赏的类型
 */
data class RewardTypeBean(
    val coinType: Int,

    val coinValue: Int,
)
