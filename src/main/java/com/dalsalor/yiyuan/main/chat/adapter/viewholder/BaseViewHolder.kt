/*
 * Base RecyclerView holder that exposes its view binding and has a reply-emoji observer slot that
 * starts null.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean

open class BaseViewHolder(open val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    var replyEmojiObserver: Observer<ReplyEmojiListBean>? = null
}
