/*
 * Contract reporting top and bottom offsets and whether scrolling is possible.
 */
package b6

interface ScrollOffsetProvider {
    fun getTopOffset(): Int
    fun getBottomOffset(): Int
    fun isScrollable(): Boolean
}
