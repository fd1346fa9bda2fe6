/*
 * Paging failure that keeps the server's numeric response code alongside its message.
 */
package com.dalsalor.yiyuan.http.requester.paging

class PagingLoadError(val code: Int, message: String?, cause: Throwable? = null) : Throwable(message, cause) {

    companion object
}
