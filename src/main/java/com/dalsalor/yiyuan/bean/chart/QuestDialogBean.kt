/*
 * Groups four required strings, image, nickname, content and time, with no defaults.
 */
package com.dalsalor.yiyuan.bean.chart

data class QuestDialogBean(
    var img: String,
    var nick: String,
    var content: String,
    var time: String
)
