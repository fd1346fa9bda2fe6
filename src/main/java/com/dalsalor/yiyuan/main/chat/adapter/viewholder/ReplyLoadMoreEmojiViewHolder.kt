/*
 * Wraps a NimItemReplyLoadEmojiBinding as a RecyclerView holder, exposing the binding without any
 * bind logic.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBinding

class ReplyLoadMoreEmojiViewHolder(val binding: NimItemReplyLoadEmojiBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
