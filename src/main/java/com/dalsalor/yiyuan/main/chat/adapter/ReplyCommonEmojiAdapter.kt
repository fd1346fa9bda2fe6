/*
 * Shows the common-emoji list with one row per entry. The row logic lives in
 * ReplyCommonEmojiModelItemViewHolder, which receives the whole list, its position and the
 * optional click listener on every bind.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.LayoutReplyCommonEmojiItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyCommonEmojiModelItemViewHolder
import callback.OnCommonEmojiClickListener

class ReplyCommonEmojiAdapter(
    var dataList:List<OnLineEmojiDetailBean>,
    var mListener:OnCommonEmojiClickListener?
) : RecyclerView.Adapter<ReplyCommonEmojiModelItemViewHolder>(){
    override fun onBindViewHolder(holder: ReplyCommonEmojiModelItemViewHolder, position: Int) {
        // mListener may be null, and it is handed to the holder unchanged.
        holder.bind(dataList, position, mListener)
        // Applies the data-binding changes at once, so a recycled row never lays out with the
        // previous entry's values.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = dataList.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyCommonEmojiModelItemViewHolder {
        val binding = LayoutReplyCommonEmojiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReplyCommonEmojiModelItemViewHolder(binding)
    }

}
