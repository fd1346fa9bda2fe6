/*
 * Pairs a count of times with a status code; status has no default.
 */
package com.dalsalor.yiyuan.bean.chart

data class ReportAitAllBean(
    var times: Int = 0,
    var status: Int
)
