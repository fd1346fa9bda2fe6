/*
 * Holds one content string with its selected flag; both must be given.
 */
package com.dalsalor.yiyuan.bean.chart

data class ReportDataBean(
    var content: String,
    var isSelect: Boolean
)
