package callback

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

/** An emoji of the quick-reply common row was tapped. */
fun interface OnCommonEmojiClickListener {
    fun onCommonEmojiClick(emojiBean: OnLineEmojiDetailBean?)
}
