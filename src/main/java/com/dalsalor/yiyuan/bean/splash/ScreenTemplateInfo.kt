package com.dalsalor.yiyuan.bean.splash

/**
 * desc   :闪屏模板信息
 */
data class ScreenTemplateInfo(
    var id: String = "",
    var name: String = ""
)
