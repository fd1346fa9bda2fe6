/*
 * Callback through which a picked online emoji bean is delivered.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

interface OnEmojiSelectListener {
    fun onEmojiSelected(emoticon : OnLineEmojiDetailBean)
}
