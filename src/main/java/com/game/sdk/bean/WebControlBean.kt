/*
 * Groups integer status, web view, jump and screen codes with a jump URL string.
 */
package com.game.sdk.bean

data class WebControlBean(
    var status: Int = 0,
    var webViewType: Int = 0,
    var jumpType: Int = 0,
    var jumpUrl: String = "",
    var screenType: Int = 0,
)
