package com.dalsalor.yiyuan.bean.tryPlay

//云玩心跳包返回数据data
data class TryPlayHeartBeatData(
    val userLessTime: Int//剩余时长
)
