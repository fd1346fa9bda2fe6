/*
 * Implements ScrollDistanceProvider by delegating each call to a lambda installed through its
 * matching setter.
 */
package b6

class ScrollDistanceProviderImpl : ScrollDistanceProvider {

    internal var scrollDistanceGetter: ((defaultDistance: Int) -> Int?)? = null
    internal var scrollViewIdGetter: (() -> Int?)? = null

    fun setGetScrollDistance(getScrollDistance: (defaultDistance: Int) -> Int?) {
        scrollDistanceGetter = getScrollDistance
    }

    fun setGetScrollViewId(getScrollViewId: () -> Int?) {
        scrollViewIdGetter = getScrollViewId
    }

    /**
     * An unset getter or a null result gives 0, not defaultDistance. For example, with no getter,
     * getScrollDistance(48) returns 0.
     */
    override fun getScrollDistance(defaultDistance: Int): Int {
        return scrollDistanceGetter?.invoke(defaultDistance) ?: 0
    }

    /**
     * An unset getter or a null id likewise yields -1.
     */
    override fun getScrollViewId(): Int {
        return scrollViewIdGetter?.invoke() ?: -1
    }
}
