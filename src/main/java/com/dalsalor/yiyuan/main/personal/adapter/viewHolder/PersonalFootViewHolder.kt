/*
 * Shows the footer row of the collection list in one of three states defined as constants on
 * PersonalCollectAdapter: loading, no more, or empty. Both bottom divider lines are hidden first
 * and shown again only in the no-more state.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter

class PersonalFootViewHolder(
    val binding: LayoutPersonalFootBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindState(state: Int, emptyTips: String) {
        binding.bottomLineFirst.visibility = View.GONE
        binding.bottomLineSecond.visibility = View.GONE
        // A state matching none of the three constants leaves the progress, image and text as they
        // were. emptyTips is shown only in the empty state.
        when (state) {
            PersonalCollectAdapter.loadingType -> {
                binding.loadProgress.visibility = View.VISIBLE
                binding.emptyImage.visibility = View.GONE
                binding.emptyText.text = "正在加载更多数据..."
            }
            PersonalCollectAdapter.noMoreType -> {
                binding.loadProgress.visibility = View.GONE
                binding.emptyImage.visibility = View.GONE
                binding.emptyText.text = "没有更多了~"
                binding.bottomLineFirst.visibility = View.VISIBLE
                binding.bottomLineSecond.visibility = View.VISIBLE
            }
            PersonalCollectAdapter.emptyType -> {
                binding.emptyImage.visibility = View.VISIBLE
                binding.loadProgress.visibility = View.GONE
                binding.emptyText.text = emptyTips
            }
        }

    }
}
