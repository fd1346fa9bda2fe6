/*
 * Holds a message setting's name, icon, code and open flag.
 */
package com.dalsalor.yiyuan.bean.message

data class MessageConfigBean(
    var name: String = "",
    var icon: String = "",
    var code: String = "",
    var open: Int = 0,
)
