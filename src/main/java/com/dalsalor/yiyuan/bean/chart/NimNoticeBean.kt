/*
 * Mutable notice holder; the text fields start null and createTime starts at zero.
 */
package com.dalsalor.yiyuan.bean.chart

class NimNoticeBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var roomId: String? = null
    var createTime = 0L
}
