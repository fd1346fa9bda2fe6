package t0

/**
 * 自己处理返回键的页面；返回 true 表示已处理，宿主不再关闭页面
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
