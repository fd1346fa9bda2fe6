/*
 * Renders the reply strip under an IM message as a mixed list. itemType 1 is a load-more cell, 2
 * an add-emoji cell, 3 a message cell, and any other value an emoji reply row. getVisibleItems
 * recomputes the visible list from data on every count, type and bind call, so changes to data or
 * canShowMore need a notify call before the list is redrawn. updateItemBackground picks each
 * cell's background from the optional color and from whether the message is the current user's
 * own. Clicks are forwarded to the ReplyCallback.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.setOnNoMultiClickListener
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBinding
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBinding
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBinding
import com.dalsalor.yiyuan.databinding.NimItemTopicReplyMessageBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyAddEmojiViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyEmojiViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyLoadMoreEmojiViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyMessageViewHolder
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

class ReplyEmojiAdapter(
    var data: ArrayList<ReplyOfMessageList>,
    var color:Int?,
    var message:IMMessage,
    var canShowMore: Boolean,
    private var onEmojiClick: ReplyCallback
) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * viewType is the item's itemType, as returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            1 ->{
                ReplyLoadMoreEmojiViewHolder(NimItemReplyLoadEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            2 -> {
                ReplyAddEmojiViewHolder(NimItemReplyAddEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            3 -> {
                ReplyMessageViewHolder(NimItemTopicReplyMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                ReplyEmojiViewHolder(NimItemReplyEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    // 实时计算可见列表
    fun getVisibleItems(): List<ReplyOfMessageList> {
        // When canShowMore is true, only items with hasGone set are hidden. When it is false,
        // hasGone is ignored and only type-1 items are dropped. Example: [emoji, emoji with
        // hasGone, load-more] gives emoji plus load-more while canShowMore is true, and both emoji
        // once it is false.
        return data.filter { item ->
            when {
                canShowMore -> !item.hasGone
                item.itemType == 1 -> false
                else -> true
            }
        }
    }


    /**
     * A null color yields a null tint, which leaves the add icon untinted.
     */
    private fun getTintColorStateList(): ColorStateList? = color?.let { ColorStateList.valueOf(it) }

    /**
     * Sets the cell background and, when a space view is given, the divider color.
     */
    fun updateItemBackground(
        view: View,
        space: View?,
        color: Int?,
        message: IMMessage
    ) {
        // With no custom color, the current user's messages that carry a vote CommunityAttachment
        // or a GameInfoAttachment get the standard reply background and the d9d9d9 divider. The
        // user's other messages get the rounded translucent shape and the right-side divider
        // color. Received messages always get the standard pair. A non-null color gives the
        // standard background and colors the divider with that color.
        if (color == null) {
            if (ReceiverUtil.instance.isSentByMe(message)) {//判断消息是否是自己发出的
                val isVoteAttachment = ((message.attachment as? CommunityAttachment)?.voteInfo != null)
                if (isVoteAttachment || message.attachment is GameInfoAttachment){
                    view.setBackgroundResource(R.drawable.bg_nim_reply_item)
                    space?.setBackgroundColor(ResExpFun.getColorById(com.game.sdk.R.color.color_d9d9d9))
                } else {
                    view.setBackgroundResource(R.drawable.shape_conner_64ffffff_4)
                    space?.setBackgroundColor(ResExpFun.getColorById(R.color.nim_right_reply_space))
                }
            } else {//接收到的消息
                view.setBackgroundResource(R.drawable.bg_nim_reply_item)
                space?.setBackgroundColor(ResExpFun.getColorById(com.game.sdk.R.color.color_d9d9d9))
            }
        } else {
            view.setBackgroundResource(R.drawable.bg_nim_reply_item)
            space?.setBackgroundColor(color)
        }
    }

    /**
     * The filter runs again on every call, so this cost grows with the size of data.
     */
    override fun getItemCount(): Int  = getVisibleItems().size

    override fun getItemViewType(position: Int): Int {
        return getVisibleItems()[position].itemType
    }


    @SuppressLint("NotifyDataSetChanged")
    fun removeLoadMoreItem() {
        // Cleared first so that getVisibleItems hides every type-1 item from now on. Only the
        // first type-1 entry is removed from data, and notifyDataSetChanged runs only when an
        // entry was found.
        canShowMore = false
        val loadMoreItem = data.firstOrNull { it.itemType == 1 }
        if (loadMoreItem != null) {
            data.remove(loadMoreItem)
            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same filtered list as getItemCount and getItemViewType, so position and holder
        // type match the item.
        val item = getVisibleItems()[position]
        when(holder){
            is ReplyLoadMoreEmojiViewHolder->{
                // Click listeners are set again on each bind because holders are recycled across
                // positions.
                holder.binding.root.setOnClickListener {
                    onEmojiClick?.onLoadMoreClick()
                }
                val rootView = holder.binding.llRoot
                updateItemBackground(rootView,null, color, message)
            }

            is ReplyAddEmojiViewHolder->{
                holder.binding.root.setOnClickListener {
                    onEmojiClick?.onAddEmojiClick()
                }
                holder.binding.ivAdd.imageTintList = getTintColorStateList()
                val rootView = holder.binding.flRoot
                updateItemBackground(rootView,null, color, message)
            }
            is ReplyMessageViewHolder ->{
                holder.binding.root.setOnClickListener {
                    onEmojiClick?.onDismiss()
                }
                val rootView = holder.binding.flRoot
                updateItemBackground(rootView,null, color, message)
            }
            is ReplyEmojiViewHolder->{
                // Only the reply text reports the reply click, and it passes the item bound at
                // this position.
                holder.binding.tvReply.setOnNoMultiClickListener {
                    onEmojiClick?.onReplyClick(item)
                }
                holder.bind(item, color)
                val rootView = holder.binding.llEmoji
                // Only emoji rows pass a divider view. The other cell types pass null, so only
                // their background changes.
                updateItemBackground(rootView,holder.binding.vSpace, color, message)
            }
        }
    }

    companion object
}
