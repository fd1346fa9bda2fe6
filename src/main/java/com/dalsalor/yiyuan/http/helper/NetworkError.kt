/*
 * Throwable carrying a network error code and message, with data-class equality.
 */
package com.dalsalor.yiyuan.http.helper

data class NetworkError(
    val code: Int,
    val msg: String
): Throwable()
