/*
 * Callback for reply items: removal and actions by position, actions passing the row's text and
 * image views with optional text, and a message bean.
 */
package app.callback2

import android.widget.ImageView
import android.widget.TextView
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean

interface ReplyActionListener {

    fun onRemove(position: Int)
    fun onAction(position: Int, textView: TextView, imageView: ImageView)
    fun onActionWithText(position: Int, textView: TextView, imageView: ImageView, text: String)
    fun onMessage(data: MessageReplayBean.Data)
}
