package listener

import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean

/** A network emoji at position was tapped. */
fun interface NetworkEmojiClickListener {
    fun onNetworkEmojiClick(position: Int, networkEmojiBean: NetworkEmojiBean?)
}
