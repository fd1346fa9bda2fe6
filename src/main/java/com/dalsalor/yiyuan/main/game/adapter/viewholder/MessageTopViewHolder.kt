/*
 * Holds the topic message header binding. Each setClickBlock call replaces the binding's click
 * listener with one that runs the block.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.TopicMessageHeaderBinding

class MessageTopViewHolder(var binding: TopicMessageHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setClickBlock(block: () -> Unit) {
        binding.click = View.OnClickListener {
            block()
        }
    }
}
