/*
 * Single callback that reports a vertical scroll value as an Int.
 */
package com.dalsalor.yiyuan.main.web.callback

interface WebOnScroll {

    fun onScroll(y: Int)
}
