/*
 * Callback that a caller queries for a title bar height, returned as an Int.
 */
package com.dalsalor.yiyuan.main.web.callback

interface TitleBarHeightListen {

    fun onTitleBarHeight(): Int
}
