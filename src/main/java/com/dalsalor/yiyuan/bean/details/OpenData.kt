/*
 * Mutable record of one server opening; only id is read-only, starting empty.
 */
package com.dalsalor.yiyuan.bean.details

class OpenData {
    val id: String = ""
    var day: String? = null
    var server: String? = null
    var time: String? = null
    var timeType: Int = 0
    var reserveStatus: Int = 0
    var isFist: Int = 0
}
