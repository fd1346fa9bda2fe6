/*
 * Wraps a NimItemReplyAddEmojiBinding as a RecyclerView holder, exposing the binding to callers.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBinding

class ReplyAddEmojiViewHolder(val binding: NimItemReplyAddEmojiBinding) :
    RecyclerView.ViewHolder(binding.root)
