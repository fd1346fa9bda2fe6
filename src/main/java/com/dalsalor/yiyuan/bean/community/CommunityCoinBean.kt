package com.dalsalor.yiyuan.bean.community

/**
 *
 *@Description: 金币数据
 *
 */
data class CommunityCoinBean(

    val communityCoinTotal: Long = 0L

)
