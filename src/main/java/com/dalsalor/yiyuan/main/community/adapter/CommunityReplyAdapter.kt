/*
 * Shows a paged list of replies in which each CommunityBeanPaging item becomes one of three rows,
 * chosen by its pagingInsertModelType: an empty-state header, a normal header or a reply. Both
 * header kinds share one expanded flag held by the adapter, and tapping either flips it and
 * reports the new state through headToggleListener. Reply rows get replyHelper, trackData and
 * childReplyClickListener on a full bind, while a bind that carries payloads refreshes only the
 * reply part.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.databinding.ItemCommunityHeaderLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyEmptyHeadViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyHeadViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyViewHolder
import com.dalsalor.yiyuan.main.community.diff.CommunityReplyDiff
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailCallback
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class CommunityReplyAdapter :
    PagingDataAdapter<CommunityBeanPaging, RecyclerView.ViewHolder>(CommunityReplyDiff()) {

    companion object {
        private const val VIEW_TYPE_EMPTY = 1
        private const val VIEW_TYPE_HEAD = 2
    }

    var trackData: TrackData? = null

    var replyHelper: CommunityDetailCallback? = null

    /**
     * Receives 0 after a toggle leaves the list expanded and 1 after it leaves it collapsed.
     */
    var headToggleListener: ((Int) -> Unit)? = null


    var childReplyClickListener: (CommunityDetailReplyBean) -> Unit = {}
    var itemClickListener: (CommunityDetailReplyBean) -> Unit = {}

    /**
     * Starts as true and is shared by both header view types, so either header is bound with the
     * same state.
     */
    private var expanded = true


    /**
     * Type 1 maps to the empty header and type 2 to the normal header. Any other value, or a null
     * item the paging library has not loaded yet, falls through to 0, the reply row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        when (item?.pagingInsertModelType) {
            1 -> return VIEW_TYPE_EMPTY
            2 -> return VIEW_TYPE_HEAD
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns early for unloaded items, leaving the holder as it was.
        val cur = getItem(position) ?: return
        when (holder) {
            is CommunityReplyHeadViewHolder -> {
                holder.bind(expanded) {
                    // For example, with expanded true a tap sets it to false and sends 1, and the
                    // next tap sets it back to true and sends 0.
                    expanded = !expanded
                    headToggleListener?.invoke(if (expanded) 0 else 1)
                }
            }
            is CommunityReplyEmptyHeadViewHolder -> {
                holder.bind(expanded) {
                    expanded = !expanded
                    headToggleListener?.invoke(if (expanded) 0 else 1)
                }
            }
            is CommunityReplyViewHolder -> {
                holder.replyListener = replyHelper
                holder.bindContent(cur, trackData, childReplyClickListener)

                val itemView = holder.itemView
                itemView.setOnClickListener(object : View.OnClickListener {
                    @Instrumented
                    override fun onClick(view: View?) {
                        VdsAgent.onClick(this, view)
                        // The stored time is updated only when a click passes. A click at 1000 ms
                        // is handled, one at 1500 ms is dropped (500 is not over 800), and one at
                        // 1900 ms is handled again. Checkable views skip this check.
                        val currentTimeMillis = System.currentTimeMillis()
                        // Ignore repeated clicks within 800 ms
                        if (currentTimeMillis - itemView.getLastClickTime() > 800L || itemView is Checkable) {
                            itemView.setLastClickTime(currentTimeMillis)
                            // The item listener runs only when checkLoginOrJump returns true, and
                            // it receives the reply bean captured at this bind.
                            if (AppSessionHelper.checkLoginOrJump(holder.itemView.context)) {
                                itemClickListener.invoke(cur.replyBean)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val binding = ItemCommunityHeaderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CommunityReplyEmptyHeadViewHolder(binding)
            }

            VIEW_TYPE_HEAD -> {
                val binding = ItemCommunityHeaderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CommunityReplyHeadViewHolder(binding)
            }

            else -> {
                val binding = ItemCommunityReplyLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CommunityReplyViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val cur = getItem(position) ?: return
        // A non-empty payload list on a reply row re-runs only bindReply, keeping the content and
        // click listener from the last full bind. Every other case goes to the superclass, which
        // falls back to the two-argument bind.
        if (payloads.isNotEmpty()) {
            when (holder) {
                is CommunityReplyViewHolder -> {
                    holder.replyListener = replyHelper
                    holder.bindReply(cur, childReplyClickListener)
                }
                else -> {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }

    }

}
