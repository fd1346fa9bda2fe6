/*
 * Mutable holder for one banner item, with image, placeholder colour, video address, type and
 * title.
 */
package com.dalsalor.yiyuan.bean.game

data class GameVideoBannerBean(
        var videoTumImg: String = "",// 	图片地址
        var colour: String = "",// 	占位颜色
        var videoUrl: String = "",// 地址
        var bannerType: Int = 0,
        var bannerIndicatorTitle: String = ""// 	标题
)
