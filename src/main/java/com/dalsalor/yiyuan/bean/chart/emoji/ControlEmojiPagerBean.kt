/*
 * Two switches for which emoji pages show; both default to on.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

data class ControlEmojiPagerBean(
    var showNetworkEmoji: Boolean = true, // 展示网络表情
    var showCollectEmoji: Boolean = true // 展示收藏表情
)
