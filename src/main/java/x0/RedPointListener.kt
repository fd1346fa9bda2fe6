/*
 * Single-method callback for red-dot success; onPointVisible forwards to it by default.
 */
package x0

/**
 * 小红点查询或清除成功时回调
 */
fun interface RedPointListener {
    fun onSuccess()

    /** 查询到需要显示的小红点 */
    fun onPointVisible() = onSuccess()
}
