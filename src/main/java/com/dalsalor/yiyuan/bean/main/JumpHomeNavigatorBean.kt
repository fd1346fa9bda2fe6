package com.dalsalor.yiyuan.bean.main

/**
 * 跳转主页指定导航
 */
data class JumpHomeNavigatorBean(
    val targetFragment: Class<*>,
    val selectEventSub: Any? = null,
)
