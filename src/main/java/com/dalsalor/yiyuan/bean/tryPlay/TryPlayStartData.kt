package com.dalsalor.yiyuan.bean.tryPlay

//云玩开始返回数据data
data class TryPlayStartData(
    val deviceId: Int,
    val devicePosition: Int,
    val errorCodeList: List<ErrorCode>,
    val ext: String,
    val jsonConfig: String,
    val lineUpNum: Int,
    val lineUpStatus: Int,
    val lineUpTime: Int,
    val orientation: Int,
    val pkgName: String,
    val uKey: String,
    val uToken: String,
    val userId: String,
    val userLessTime: Int,
    val userPhoneId: String,
    var gameName: String,
    var gameId: Int
)
