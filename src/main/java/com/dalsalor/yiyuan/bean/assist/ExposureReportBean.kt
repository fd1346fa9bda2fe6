/*
 * Describes one game entry for an exposure report; only gameId is required, and reporting defaults
 * to on.
 */
package com.dalsalor.yiyuan.bean.assist

class ExposureReportBean(
    var isNeedToReport: Boolean = true,
    var gameId: Int,
    var gameName : String = "",
    var tagId : String = "",
    var tagName : String  = ""
)
