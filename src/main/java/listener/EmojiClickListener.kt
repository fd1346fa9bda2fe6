package listener

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

/** A system emoji was tapped; isCommon tells whether it sits in the common-emoji row. */
fun interface EmojiClickListener {
    fun onEmojiClick(emojiBean: OnLineEmojiDetailBean, isCommon: Boolean)
}
