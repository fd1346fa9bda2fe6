/*
 * Groups a typed, titled section; its game and hot-activity lists start empty and are never null.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class ClassifyCollection (
    var type: String = "",
    var gameGameList: ArrayList<GameInfoBean> = arrayListOf(),
    var hotActivityList: ArrayList<ActivesTypeBean> = arrayListOf(),
    var title: String = ""
)
