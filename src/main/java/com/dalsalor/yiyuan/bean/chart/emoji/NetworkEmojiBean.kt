/*
 * Holds one network emoji, linked to its tab through tabId.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

data class NetworkEmojiBean(
    var id: Int = 0,
    var name: String = "",
    var tabId: Int = 0,
    var url: String = "",
    var isAdded: Int = 0
)
