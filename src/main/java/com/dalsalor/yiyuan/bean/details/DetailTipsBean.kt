package com.dalsalor.yiyuan.bean.details

/**
 *
 *<p><b>Package:</b> com.dalsalor.yiyuan.bean.details </p>
 *<p><b>Classname:</b> DetailTipsBean </p>
 */
data class DetailTipsBean (
    var switchName:String = "",
    var switchStats:Int = 0,
    var switchType:Int = 0,
    var switchUrl:String = "",
    var switchCount:Int = 0
)
