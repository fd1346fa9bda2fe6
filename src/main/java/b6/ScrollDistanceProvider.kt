/*
 * Contract for supplying a scroll distance from a given default, plus a view id.
 */
package b6

interface ScrollDistanceProvider {

    fun getScrollDistance(defaultDistance: Int): Int
    fun getScrollViewId(): Int
}
