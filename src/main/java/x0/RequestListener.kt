/*
 * Callback for a failed list request, carrying an error message.
 */
package x0

/**
 * 列表请求失败时回调，给出错误信息
 */
interface RequestListener {
    fun onRequestFail(message: String)
}
