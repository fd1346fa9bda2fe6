/*
 * Describes a right button's text, colours, icon and the script method it calls.
 */
package com.dalsalor.yiyuan.bean.web

data class WebRightButtonEvent(
    var textColor: String = "",
    var bgColor: String = "",
    var name: String = "",
    var type: Int,
    var iconType: Int,
    var iconUrl: String = "",
    var isManager: Boolean = false,
    var calll:String = "" // js 方法
)
