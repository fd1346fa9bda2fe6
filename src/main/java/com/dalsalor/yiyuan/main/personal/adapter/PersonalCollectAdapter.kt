/*
 * Feeds a RecyclerView with collected items of three kinds, followed by one footer row that always
 * takes the last position. getItemViewType turns each bean's businessType into a view type, and
 * onCreateViewHolder turns that view type into one of four holders. onBindViewHolder then hands
 * the bean's matching field to its holder. The caller owns dataList and hasMore and drives the
 * footer through setFootState, which stores the state and redraws only the footer row.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityCollectLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemPersonalGameCollectLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiCollectLayoutBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalCommunityViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalGameCollectViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalWikiCollectViewHolder

class PersonalCollectAdapter(dataBean: ArrayList<PersonalCollectBean>, private val scope: LifecycleCoroutineScope):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Business type codes as they arrive in businessType. They are not the view-type numbers
     * below; for example, GAME_TYPE 1 maps to gameViewType 2.
     */
    companion object {
        private const val GAME_TYPE = 1
        private const val WIKI_TYPE = 2
        private const val COMMUNITY_TYPE = 3
        fun getGameType() = GAME_TYPE
        fun getWikiType() = WIKI_TYPE
        fun getCommunityType() = COMMUNITY_TYPE

        // 底部状态：空闲、加载更多、没有更多、空数据
        const val idleType = 0
        const val loadingType = 1
        const val noMoreType = 2
        const val emptyType = 3

        fun idle() = idleType
        fun loading() = loadingType
        fun empty() = emptyType
    }

    /**
     * Footer states under other names: hidden(), loading() and theEnd() give 0, 1 and 2 for
     * setFootState.
     */
    object LoadState2 {
        fun hidden() = idleType
        fun loading() = loadingType
        fun theEnd() = noMoreType
    }

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder. footViewType
     * must differ from the three item types so the footer gets its own holder.
     */
    private val wikiViewType = 3
    private val gameViewType = 2
    private val communityViewType = 1
    private val footViewType = 4

    private var footState = 0

    /**
     * Set by the caller; it only lets the last data row be marked as last.
     */
    var hasMore = false

    var dataList = dataBean

    override fun getItemViewType(position: Int): Int {
        // The extra last item is the footer
        return if(position + 1 >= itemCount){
            footViewType
        } else {
            // Business type 2 gives wikiViewType 3. Any code other than 1 or 2 falls to the
            // community layout.
            when (dataList[position].businessType) {
                GAME_TYPE -> gameViewType
                WIKI_TYPE -> wikiViewType
                else -> communityViewType
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position is one past the end of dataList, so an empty bean is used there
        // instead of indexing out of range.
        val data = if(position < dataList.size){
            dataList[position]
        }else{
            PersonalCollectBean()
        }
        // With 5 items and hasMore true, only position 4 gets isLast; with hasMore false, no row
        // does.
        val isLast = dataList.isNotEmpty() && hasMore && position == dataList.size - 1

        when (holder) {
            is PersonalGameCollectViewHolder -> {
                if(dataList.isNotEmpty()){
                    data.gameComment?.let {
                        holder.setData(it, isLast)
                    }
                }
            }

            is PersonalWikiCollectViewHolder -> {
                data.wiki?.let {
                    holder.bind(it, isLast)
                }
            }

            is PersonalCommunityViewHolder -> {
                data.community?.let {
                    holder.setData(it, isLast)
                }
            }

            is PersonalFootViewHolder -> {
                // Each rebind of the footer shows the latest footState set through setFootState.
                holder.bindState(footState, "暂无收藏内容~")
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            wikiViewType -> {
                val binding =
                    ItemPersonalWikiCollectLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PersonalWikiCollectViewHolder(binding)
            }
            gameViewType -> {
                val binding =
                    ItemPersonalGameCollectLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PersonalGameCollectViewHolder(binding, scope)
            }
            footViewType -> {
                val binding =
                    LayoutPersonalFootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PersonalFootViewHolder(binding)
            }
            else -> {
                val binding =
                    ItemPersonalCommunityCollectLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PersonalCommunityViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }


    fun setFootState(state: Int){
        if(state == footState){
            return
        }
        footState = state
        // Equal states return early, which avoids a needless redraw. Otherwise only the footer
        // position is notified, for example index 5 when dataList holds 5 items.
        notifyItemChanged(itemCount - 1)
    }

}
