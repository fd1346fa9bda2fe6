/*
 * Feeds a RecyclerView with a mixed list of detail beans and picks each row's layout from the
 * item's runtime class. getItemViewType maps each bean class to one of five view-type codes.
 * onCreateViewHolder turns that code into the matching view holder, built on a freshly inflated
 * binding. onBindViewHolder passes the item to the holder only when both are of the paired types.
 * The list itself lives in ListAdapter, so updates go through submitList and are diffed with
 * CommonDiffCallback.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailAwardBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailContentBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailFooterBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailGameBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailTitleBean
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailAwardBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailContentBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailFooterBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailGameBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailTitleBinding
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder.WelfareDetailAwardViewHolder
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder.WelfareDetailContentViewHolder
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder.WelfareDetailFooterViewHolder
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder.WelfareDetailGameViewHolder
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder.WelfareDetailTitleViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class WelfareDetailAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(CommonDiffCallback()) {

    /**
     * WelfareDetailDecoration compares against these values written as literals (1001 game, 1002
     * title, 1005 footer), so a change here must also be made there.
     */
    companion object {
        private const val VIEW_TYPE_TOP_WELFARE = 1001
        private const val VIEW_TYPE_TITLE = 1002
        private const val VIEW_TYPE_CONTENT = 1003
        private const val VIEW_TYPE_AWARD = 1004
        private const val VIEW_TYPE_FOOTER = 1005
    }

    override fun getItemViewType(position: Int): Int {
        // Position -1 returns RecyclerView's default type, 0, without calling getItem.
        // WelfareDetailDecoration relies on this when it asks for the type before position 0, and
        // that type then never matches the game code.
        if (position == -1)
            return super.getItemViewType(position)
        // Any object that is none of the five bean classes is treated as content, so creating a
        // holder for it still succeeds.
        return when (getItem(position)) {
            is WelfareDetailGameBean -> VIEW_TYPE_TOP_WELFARE
            is WelfareDetailTitleBean -> VIEW_TYPE_TITLE
            is WelfareDetailContentBean -> VIEW_TYPE_CONTENT
            is WelfareDetailAwardBean -> VIEW_TYPE_AWARD
            is WelfareDetailFooterBean -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_CONTENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = getItem(position)
        // Each branch checks both the holder and the item, so a mismatched pair is skipped instead
        // of cast. An unknown item shown in a content holder therefore stays unbound, and a footer
        // item gets no bind call.
        if (holder is WelfareDetailGameViewHolder && itemData is WelfareDetailGameBean) {
            holder.bind(itemData)
        } else if (holder is WelfareDetailTitleViewHolder && itemData is WelfareDetailTitleBean) {
            holder.bind(itemData)
        } else if (holder is WelfareDetailContentViewHolder && itemData is WelfareDetailContentBean) {
            holder.bind(itemData)
        } else if (holder is WelfareDetailAwardViewHolder && itemData is WelfareDetailAwardBean) {
            holder.bind(itemData)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, and each binding inflates with
        // attachToParent false because RecyclerView attaches the view itself.
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_TOP_WELFARE -> WelfareDetailGameViewHolder(
                ItemWelfareDetailGameBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_TITLE -> WelfareDetailTitleViewHolder(
                ItemWelfareDetailTitleBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_CONTENT -> WelfareDetailContentViewHolder(
                ItemWelfareDetailContentBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_AWARD -> WelfareDetailAwardViewHolder(
                ItemWelfareDetailAwardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_FOOTER -> WelfareDetailFooterViewHolder(
                ItemWelfareDetailFooterBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> WelfareDetailContentViewHolder(
                ItemWelfareDetailContentBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }
}
