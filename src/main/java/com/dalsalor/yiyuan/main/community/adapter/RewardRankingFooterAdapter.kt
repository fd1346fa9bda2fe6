/*
 * Adds a footer below the ranking list that appears only when paging is not loading and has
 * reached the end of pagination, marking the end of the list.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemRewardRankingFooterBinding

class RewardRankingFooterAdapter : LoadStateAdapter<RewardRankingFooterAdapter.Holder>() {
    class Holder(val binding: ItemRewardRankingFooterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Loading, Error, and NotLoading with more pages still to come all return false, so no footer
     * row exists in those states.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        // Under the rule above, a bound footer always receives NotLoading, so this line makes it
        // visible.
        holder.binding.root.isVisible = loadState is LoadState.NotLoading
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        return Holder(ItemRewardRankingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
