/*
 * Holds a single token string, which defaults to empty when not supplied.
 */
package com.dalsalor.yiyuan.bean.details

data class GDTokenResult(var token: String = "")
