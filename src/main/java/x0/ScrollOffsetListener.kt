/*
 * Callback reporting the page's current vertical scroll offset.
 */
package x0

/**
 * 页面纵向滚动距离变化
 */
interface ScrollOffsetListener {
    fun onScrollChanged(scrollY: Int)
}
