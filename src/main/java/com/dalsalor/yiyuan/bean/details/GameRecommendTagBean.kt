package com.dalsalor.yiyuan.bean.details

/**
 * name      String    否                                   标签名称
 *  icon     String    否                                   标签icon
 *  linkType Int       否                                   跳转类型
 *  jumpurl  String    否                                   跳转地址
 *  needLogin boolean  否                                   跳转是否需要登录
 */
data class GameRecommendTagBean(
    var icon: String = "",
    var jumpurl: String = "",
    var linkType: Int = 0,
    var name: String = "",
    var needLogin: Boolean = false
)
