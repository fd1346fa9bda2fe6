/*
 * Lists the replies within one floor as a paged list with a single row type; each row is a
 * CommunityReplyDetailViewHolder that receives trackData once, when it is created. A full bind
 * fills the row with bindContent and installs a debounced click handler that, after a login check,
 * passes the item's reply bean to itemClickListener. A bind with payloads only calls bindFloor.
 * Both paths hand the current replyHelper to the holder.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.paging.PagingDataAdapter
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorDetailLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyDetailViewHolder
import com.dalsalor.yiyuan.main.community.diff.CommunityReplyDiff
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailCallback
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class CommunityReplyDetailAdapter(
    private val trackData: TrackData?
) : PagingDataAdapter<CommunityBeanPaging, CommunityReplyDetailViewHolder>(CommunityReplyDiff()) {


    var replyHelper: CommunityDetailCallback? = null

    var itemClickListener: (CommunityDetailReplyBean) -> Unit = {}

    override fun onBindViewHolder(
        holder: CommunityReplyDetailViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Unloaded placeholder positions return null and are skipped.
        val cur = getItem(position) ?: return
        if (payloads.isNotEmpty()) {
            holder.clickListener = replyHelper
            holder.bindFloor(cur, position)
        } else {
            // With no payloads, the superclass routes to the two-argument onBindViewHolder below.
            super.onBindViewHolder(holder, position, payloads)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityReplyDetailViewHolder {
        val binding = ItemCommunityReplyFloorDetailLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommunityReplyDetailViewHolder(binding, trackData)
    }

    override fun onBindViewHolder(holder: CommunityReplyDetailViewHolder, position: Int) {
        val cur = getItem(position)?: return
        holder.clickListener = replyHelper
        holder.bindContent(cur, position)

        val itemView = holder.itemView
        itemView.setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(view: View?) {
                VdsAgent.onClick(this, view)
                // A click proceeds only if it comes more than 800 ms after the last accepted click
                // on this view, or if the view is Checkable. Only a click that proceeds resets the
                // stored time, so clicks at 1000, 1500 and 1900 ms give handled, dropped and
                // handled.
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore repeated clicks within 800 ms
                if (currentTimeMillis - itemView.getLastClickTime() > 800L || itemView is Checkable) {
                    itemView.setLastClickTime(currentTimeMillis)
                    if (AppSessionHelper.checkLoginOrJump(holder.itemView.context)) {
                        // The reply bean comes from the item captured when this row was last fully
                        // bound.
                        itemClickListener.invoke(cur.replyBean)
                    }
                }
            }
        })
    }
}
