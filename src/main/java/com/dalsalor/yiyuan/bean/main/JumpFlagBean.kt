package com.dalsalor.yiyuan.bean.main

/**
 * 跳转标记
 */
data class JumpFlagBean (
    val key: String = "",
    val value: String = ""
)
