/*
 * Shows CommunityReasonBean reasons as single-choice rows. Each bind gives the holder a wrapper
 * listener. When that listener fires, the adapter marks only the chosen index as selected in the
 * shared list, passes the event on to the outer listener, then redraws every row so the old
 * selection is cleared.
 */
package com.dalsalor.yiyuan.dialog.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.databinding.LayoutTwiceReasonItemBinding
import com.dalsalor.yiyuan.dialog.share.adapter.viewholder.TwiceReasonViewHolder

/**
 * Description: 二次确认提示原因
 */
class TwiceReasonAdapter(
    var reasons: ArrayList<CommunityReasonBean>,
    var listener: ReasonSelectListener
) : RecyclerView.Adapter<TwiceReasonViewHolder>() {
    override fun onBindViewHolder(holder: TwiceReasonViewHolder, position: Int) {
        holder.bindTwiceReason(
            reasons[position],
            position,
            object : ReasonSelectListener {
                override fun onReasonSelected(position: Int, reasonBean: CommunityReasonBean) {
                    // Example: with three reasons and position 1 chosen, selected becomes false,
                    // true, false.
                    for (index in reasons.indices) {
                        reasons[index].selected = index == position
                    }
                    listener.onReasonSelected(position, reasonBean)
                    // A full refresh is used because the previously selected row can be anywhere
                    // in the list.
                    notifyDataSetChanged()
                }
            }
        )
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwiceReasonViewHolder {
        val binding = LayoutTwiceReasonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TwiceReasonViewHolder(binding)
    }

    override fun getItemCount() = reasons.size

    interface ReasonSelectListener {
        fun onReasonSelected(position: Int, reasonBean: CommunityReasonBean)
    }
}
