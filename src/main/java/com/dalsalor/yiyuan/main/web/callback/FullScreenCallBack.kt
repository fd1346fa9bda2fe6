/*
 * Receives a vertical scroll value and nullable background and title color strings.
 */
package com.dalsalor.yiyuan.main.web.callback

/**
 *描述: 全屏需要的class
 */
interface FullScreenCallBack {

    fun scrollY(y: Int)

    fun setStyle(backgroundColor : String?,titleColor : String?)
}
