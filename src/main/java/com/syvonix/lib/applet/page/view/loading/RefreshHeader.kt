/*
 * The contract between a pull-to-refresh container and its header: timing, height limits, and the
 * callbacks fired as the header is dragged, refreshes and collapses.
 */
package com.syvonix.lib.applet.page.view.loading

interface RefreshHeader {

    fun getShowDelay(): Long

    fun getHideDelay(): Long

    /**
     * 该高度是指onRefresh时整个刷新的高度
     */
    fun getHeaderHeight(): Int

    /**
     * 最大的下拉高度
     */
    fun getMaxDragHeight(): Int

    /**
     * 下拉刷新开始
     */
    fun onRefresh(refreshLayout: SpHelper)

    /**
     * 刷新结束
     */
    fun onComplete(refreshLayout: SpHelper, success: Boolean)

    /**
     * 折叠刷新头部
     */
    fun onReset(refreshLayout: SpHelper)

    /**
     * 刷新头部高度变化的回调
     */
    fun onScroll(refreshLayout: SpHelper, offset: Int, percent: Float, refreshing: Boolean)

    /**
     * 开始下拉
     */
    fun onPrepare(refreshLayout: SpHelper)
}
