/*
 * Holds one advert's display, link, time window and linked game data.
 */
package com.dalsalor.yiyuan.bean.advert

/**
 * Every property is a var with a default, so a no-argument constructor exists; gameOs and
 * advertGameDetail are the only nullable ones.
 */
data class AdvertBean(
    var isPre: Int = 0,
    var serial: Int = 0,
    var advertImg: String = "",
    var advertTitle:String= "",
    var advertPos:String= "",
    var gameOs:String? = "",
    var linkUrl:String="",
    var linkType:Int= 0,//0原链接模式，1新链接模式
    var startTime: Long = 0L,
    var endTime: Long= 0L,
    var id:Int = 0,
    var advertDesc:String = "",
    var homeShowImg: String = "",
    var reported: Boolean = false,//true:上报数据中,false:未上报数据
    var advertGame: Int = 0,   // 是否关联游戏，1-是，2-否（非模板化）
    var advertGameDetail: AdvertGameDetail? = null  //广告关联的游戏
)
