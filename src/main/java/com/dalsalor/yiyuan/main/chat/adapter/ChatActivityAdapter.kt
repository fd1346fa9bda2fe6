/*
 * Shows a mixed list of activity entries (NimQuickBean) and red envelopes (RedEnvelopeBean) in one
 * RecyclerView. getItemViewType picks the row kind from each element's class. onCreateViewHolder
 * builds the matching holder and hands it the red-packet click or sign-up callback, and the bind
 * methods cast the element back to its bean. A bind that carries a payload refreshes only the join
 * state of an activity row instead of rebinding it fully.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.databinding.ItemChatActivityBinding
import com.dalsalor.yiyuan.databinding.ItemChatActivityRedPacketBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder

class ChatActivityAdapter(
    private val dataList: List<Any>,
    private val onRedPacketClick: ((RedEnvelopeBean, ChatActivityViewRedPacketHolder.ActionButtonState) -> Unit),
    private val onActivitySignUp: ((NimQuickBean) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_ACTIVITY = 0
        const val TYPE_RED_PACKET = 1
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The type comes from each element's runtime class, so dataList can mix the two kinds in any
     * order.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is NimQuickBean -> TYPE_ACTIVITY
            is RedEnvelopeBean -> TYPE_RED_PACKET
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type other than TYPE_RED_PACKET gets an activity holder.
        return when (viewType) {
            TYPE_RED_PACKET -> {
                val binding = ItemChatActivityRedPacketBinding.inflate(inflater, parent, false)
                ChatActivityViewRedPacketHolder(binding, onRedPacketClick)
            }

            else -> {
                val binding = ItemChatActivityBinding.inflate(inflater, parent, false)
                ChatActivityViewHolder(binding, onActivitySignUp)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked, and its value does not matter, only that one is
        // present. Red packet rows and binds without a payload fall through to super, which runs
        // the full bind below.
        val payload = payloads.firstOrNull()
        if (holder is ChatActivityViewHolder && payload != null) {
            holder.bindJoinState(dataList[position] as NimQuickBean)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatActivityViewHolder) {
            holder.bind(dataList[position] as NimQuickBean)
        } else if (holder is ChatActivityViewRedPacketHolder) {
            holder.bind(dataList[position] as RedEnvelopeBean)
        }
    }
}
