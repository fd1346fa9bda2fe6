/*
 * Lists PersonalPublishArticleResult entries in a RecyclerView, with one footer row always
 * appended after them. getItemCount and getItemViewType make the last position the footer.
 * onCreateViewHolder inflates the binding for that type, and onBindViewHolder hands the holder
 * either the footer state or an article with the click callback. The caller sets the click handler
 * and the last-divider flag through the setters, and calls setFooterState to refresh only the
 * footer row.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalArticleBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalPublicArticleViewHolder

/**
 * dataBean is read directly at bind time, so the caller must notify the adapter after changing it.
 */
class PersonalPublishArticleAdapter(var dataBean: ArrayList<PersonalPublishArticleResult>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemViewType = 1
    private val footerViewType = 2

    private var onItemClick: ((value: PersonalPublishArticleResult) -> Unit)? = null
    private var showLastDivider: Boolean = false
    /**
     * Status code forwarded as-is to PersonalFootViewHolder.bindState; since it starts at 0, a
     * first setFooterState(0) does nothing.
     */
    private var footerState = 0

    fun setFooterState(state: Int) {
        if (state != footerState) {
            footerState = state
            // The footer is always the last position, so only that row is rebound; with 3 articles
            // itemCount is 4 and position 3 is refreshed.
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun getItemCount(): Int = dataBean.size + 1

    override fun getItemViewType(position: Int): Int {
        // Only the final index is the footer; with an empty list itemCount is 1, so position 0 is
        // the footer.
        return if (position + 1 >= itemCount) {
            footerViewType
        } else {
            itemViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PersonalFootViewHolder -> {
                holder.bindState(footerState, "暂无发布的帖子~")
            }

            is PersonalPublicArticleViewHolder -> {
                if (dataBean.isNotEmpty()) {
                    // True only when the flag is set and this is the final article, for example
                    // index 2 of 3; the holder decides what the flag changes.
                    val isLastItem = showLastDivider && position == dataBean.size - 1
                    holder.bind(dataBean[position], isLastItem, onItemClick)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == footerViewType) {
            val layoutPersonalFootBinding =
                LayoutPersonalFootBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return PersonalFootViewHolder(layoutPersonalFootBinding)
        }

        val itemPersonalArticleBinding =
            ItemPersonalArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalPublicArticleViewHolder(itemPersonalArticleBinding)
    }

    fun setOnItemClick(onClick: (value: PersonalPublishArticleResult) -> Unit) {
        this.onItemClick = onClick
    }

    fun setShowLastDivider(showLastDivider: Boolean) {
        this.showLastDivider = showLastDivider
    }
}
