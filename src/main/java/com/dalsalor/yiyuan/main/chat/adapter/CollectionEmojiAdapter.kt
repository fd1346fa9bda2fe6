/*
 * Shows the collected emoji list in a RecyclerView, one CollectionEmojiViewHolder per
 * CollectEmojiBean. Each row is given the optional selection listener along with its position and
 * bean.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.CollectionEmojiItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CollectionEmojiViewHolder
import listener.EmojiSelectListener

class CollectionEmojiAdapter(
    private val context: Context,
    private val networkEmojiList: ArrayList<CollectEmojiBean>
) :
    RecyclerView.Adapter<CollectionEmojiViewHolder>() {
    private var listener: EmojiSelectListener? = null

    override fun getItemCount(): Int {
        return networkEmojiList.size
    }

    /**
     * Rows receive the listener only through bind, so rows already on screen are given a new or
     * null listener only after they are bound again.
     */
    fun setListener(listener: EmojiSelectListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: CollectionEmojiViewHolder, position: Int) {
        holder.bind(position, networkEmojiList.get(position), listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionEmojiViewHolder {
        return CollectionEmojiViewHolder(
            CollectionEmojiItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
