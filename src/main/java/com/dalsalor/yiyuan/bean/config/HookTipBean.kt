package com.dalsalor.yiyuan.bean.config

/**
 *
 *<p><b>Package:</b> com.dalsalor.yiyuan.bean.config </p>
 *<p><b>Classname:</b> HookTipBean </p>
 */
data class HookTipBean(
    val desc:String = "",
    val time:Double = 0.0
)
