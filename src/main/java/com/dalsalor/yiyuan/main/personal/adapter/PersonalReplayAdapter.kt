/*
 * Lists PersonalReplayBean replies with a single footer row appended after them, using the same
 * position layout as the article adapter. getItemCount adds one row for the footer, and
 * getItemViewType marks the final position as the footer. onCreateViewHolder picks a binding by
 * type, and onBindViewHolder passes the holder either the footer state with its empty-list text or
 * a reply with its last-item flag. setFooterState rebinds just the footer when the state changes.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean
import com.dalsalor.yiyuan.databinding.ItemPersonalReplayLayoutBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalReplayViewHolder

// 评论回复列表 适配器
class PersonalReplayAdapter(var data: ArrayList<PersonalReplayBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemViewType = 1
    private val footerViewType = 2

    private var showLastDivider: Boolean = false
    /**
     * Opaque code handed to PersonalFootViewHolder.bindState; only a change from the current value
     * triggers a refresh.
     */
    private var footerState: Int = 0

    fun setFooterState(state: Int) {
        if (state != footerState) {
            footerState = state
            // With 4 replies itemCount is 5, so position 4, the footer, is the only row rebound.
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun getItemCount() = data.size + 1

    override fun getItemViewType(position: Int): Int {
        // position + 1 >= itemCount selects only the last index; an empty list yields a lone
        // footer at position 0.
        return if (position + 1 >= itemCount) {
            footerViewType
        } else {
            itemViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PersonalFootViewHolder -> {
                holder.bindState(footerState, "暂无回复内容~")
            }
            is PersonalReplayViewHolder -> {
                if (data.isNotEmpty()) {
                    // Set only when showLastDivider is on and position is the final reply, for
                    // example position 1 of 2 replies.
                    val isLastItem = showLastDivider && position == data.size - 1
                    holder.bindData(data[position], isLastItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            footerViewType -> {
                val layoutPersonalFootBinding =
                    LayoutPersonalFootBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                PersonalFootViewHolder(layoutPersonalFootBinding)
            }
            else -> {
                val itemPersonalReplayLayoutBinding =
                    ItemPersonalReplayLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                PersonalReplayViewHolder(itemPersonalReplayLayoutBinding)
            }
        }
    }

    fun setShowLastDivider(showLastDivider: Boolean) {
        this.showLastDivider = showLastDivider
    }
}
