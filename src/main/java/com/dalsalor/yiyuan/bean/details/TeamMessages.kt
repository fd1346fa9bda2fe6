/*
 * Content text and a head image string, both defaulting to empty.
 */
package com.dalsalor.yiyuan.bean.details

data class TeamMessages(
    var content: String = "",
    var headImg: String = ""
                       )
