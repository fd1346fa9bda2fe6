package com.dalsalor.yiyuan.bean.tryPlay

//错误码
data class ErrorCode(
    val errorCodeList: List<String>,
    val type: Int
)
