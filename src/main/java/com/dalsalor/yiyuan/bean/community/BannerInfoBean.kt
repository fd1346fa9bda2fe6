package com.dalsalor.yiyuan.bean.community

/**
 * 轮播实体
 */
class BannerInfoBean(
    val id:Int = 0,
    val bannerName: String = "",//banner名称
    val sort: String = "",//排序字段
    val bannerIcon: String = "", //图片地址
    val linkType: Int = 0, // 是否可跳转 0不可跳转 1.社区跳转
    val jumpurl: String = "" // 跳转链接
)
