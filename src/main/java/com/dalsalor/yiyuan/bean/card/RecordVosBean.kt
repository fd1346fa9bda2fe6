/*
 * Mutable per-entry receipt record holding type, status, date, ptb count and a today flag.
 */
package com.dalsalor.yiyuan.bean.card

class RecordVosBean {
    var type: Int = 0
    var status: Int = 0
    var receivedDate: String = ""
    var ptbNum: Int = 0
    var isToday: Boolean = false
}
