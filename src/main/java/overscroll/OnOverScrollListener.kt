package overscroll

/**
 * Hears the pull past the end of a list: the (negative) distance pulled, while the finger drags it
 * and while it springs back.
 */
interface OnOverScrollListener {
    fun onOverScroll(distance: Float, isDragging: Boolean)
}
