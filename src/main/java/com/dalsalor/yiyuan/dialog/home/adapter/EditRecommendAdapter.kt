/*
 * Shows recommended communities, one row layout per list item, and reports taps through itemClick
 * with the row's position. Each bind attaches a fresh debounced listener. The last-click time is
 * stored on the row view itself, so the debounce window carries over when that view is rebound.
 */
package com.dalsalor.yiyuan.dialog.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.ItemEditRecommendCommunityBinding

class EditRecommendAdapter(
    val data: MutableList<TopCommunityBean>,
    val itemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = data.size

    /**
     * Every row reports the same value, the current list size, and onCreateViewHolder ignores it,
     * so all rows share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EditRecommendViewHolder) {
            // The position is captured at bind time, so a click reports where the row was when it
            // was last bound.
            holder.binding.root.setOnClickListener(DebouncedClickListener(
                targetView = holder.binding.root,
                interval = 800L,
                adapter = this,
                position = position
            ))
            holder.binding.setTopCommunityBean(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEditRecommendCommunityBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return EditRecommendViewHolder(binding)
    }

    // Ignores clicks that follow the previous one within interval ms; Checkable views always pass.
    class DebouncedClickListener(
        private val targetView: View,
        private val interval: Long,
        private val adapter: EditRecommendAdapter,
        private val position: Int
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // With an interval of 800, a click stored at 1000 ms blocks one at 1700 ms but lets
            // one at 1900 ms through.
            if ((currentTime - targetView.getLastClickTime()) > interval || targetView is Checkable) {
                targetView.setLastClickTime(currentTime)
                adapter.itemClick(position)
            }
        }
    }
}
