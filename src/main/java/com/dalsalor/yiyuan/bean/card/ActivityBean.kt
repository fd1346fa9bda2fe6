/*
 * Mutable activity record whose fields default to zero or empty strings, set by assignment.
 */
package com.dalsalor.yiyuan.bean.card

class ActivityBean{
    var id: Int = 0
    var actDesc: String = ""
    var actUrl: String = ""
    var tgTitle1: String = ""
    var tgTitle2: String = ""
    var tgUrl: String = ""
    var title: String = ""
}
