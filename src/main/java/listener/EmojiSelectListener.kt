package listener

import android.view.View
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean

/** Taps and long presses on the collected and the network emoji lists. */
interface EmojiSelectListener {
    fun onNetworkEmojiSelected(item: NetworkEmojiBean, position: Int, itemView: View?)

    fun onNetworkEmojiClick(position: Int, item: NetworkEmojiBean)

    fun onCollectEmojiSelected(item: CollectEmojiBean, position: Int, itemView: View?)

    fun onCollectEmojiClick(item: CollectEmojiBean)
}
