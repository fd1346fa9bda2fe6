/*
 * Mutable report data whose fields default to empty strings and -1.
 */
package com.dalsalor.yiyuan.bean.report

data class ReportBean(
    var beWhistleBlowingUserid: String = "",
    var sourceType: Int = -1,
    var sourceId: String = ""
)
