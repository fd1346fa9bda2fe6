/*
 * Pairs a title with content text; both are required constructor arguments.
 */
package com.dalsalor.yiyuan.bean.logout

data class LogoutResultBean(
    val title: String,
    val content: String
)
