package com.dalsalor.yiyuan.bean.chart.emoji

/** The chat emoji bean, under the package the emoji screens import. */
typealias EmojiBean = com.dalsalor.yiyuan.bean.chart.EmojiBean
