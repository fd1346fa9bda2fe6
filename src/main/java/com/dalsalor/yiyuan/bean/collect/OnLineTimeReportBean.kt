/*
 * Records a group chat id and a Long time, tagged module 1010, event 26.
 */
package com.dalsalor.yiyuan.bean.collect

data class OnLineTimeReportBean(
    var GroupchatID: String = "",
    var time: Long = 0L
):BaseCollectBean() {
    init {
        module = 1010
        event = 26
    }
}
