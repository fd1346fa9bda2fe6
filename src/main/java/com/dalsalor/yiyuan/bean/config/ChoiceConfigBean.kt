package com.dalsalor.yiyuan.bean.config

/**
 *
 *<p><b>Package:</b> com.dalsalor.yiyuan.bean.config </p>
 *<p><b>Classname:</b> ChoiceConfigBean </p>
 */
data class ChoiceConfigBean (
    val name:String = "",
    val status:Int = 0,
    val type:Int = 0
)
