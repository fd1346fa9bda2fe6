/*
 * Mutable record for an activity entry: game id, image, jump URL and title.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class ActivesTypeBean (
    var gameId: Int = 0,
    var id: String = "",
    var img: String = "",
    var jumpUrl: String = "",
    var title: String = ""
)
