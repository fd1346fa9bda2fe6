package com.dalsalor.yiyuan.bean.init

/**
 *desc   : 激活接口
 */
data class AppDeviceInitBean(
    val guestid: String = ""
)
