/*
 * Holds one emoji tab's id and name, defaulting to 0 and empty.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

data class NetworkEmojiTabBean(
    var tabId: Int = 0,
    var tabName: String = ""
)
