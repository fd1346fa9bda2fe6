/*
 * Wraps a NimItemTopicReplyMessageBinding as a RecyclerView holder, exposing the binding without
 * any bind logic.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimItemTopicReplyMessageBinding

class ReplyMessageViewHolder(val binding: NimItemTopicReplyMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
