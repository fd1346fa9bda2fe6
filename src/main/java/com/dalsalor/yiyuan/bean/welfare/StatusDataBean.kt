/*
 * Pairs a status number with its message, so it can be built with no arguments.
 */
package com.dalsalor.yiyuan.bean.welfare

data class StatusDataBean (
    var status: Int = 0,
    var statusMsg: String = ""
)
