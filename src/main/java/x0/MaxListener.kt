/*
 * Callback fired once list content reaches its maximum height.
 */
package x0

/**
 * 列表内容达到限定的最大高度时回调
 */
interface MaxListener {
    fun onMaxReached()
}
