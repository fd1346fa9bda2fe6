/*
 * Mutable holder for an event id and four string fields, all defaulting to zero or empty.
 */
package com.dalsalor.yiyuan.bean.main

class ReportEvent {
    var eventId: Int = 0
    var happenPage: String = ""
    var pageId: String = ""
    var happenTime: String = ""
    var continuedTimes: String = ""

}
