/*
 * Its Delegate, set through setDelegate, is told through changeMode whether the page has scrolled.
 */
package w0

/**
 * 随滚动切换标题栏样式的页面：页面滚动超过标题背景的一部分时通知宿主切换
 */
interface ModeChangeHost {

    fun setDelegate(delegate: Delegate)

    interface Delegate {
        /**
         * @param scrolled 标题背景是否已基本显出
         */
        fun changeMode(scrolled: Boolean)
    }
}
