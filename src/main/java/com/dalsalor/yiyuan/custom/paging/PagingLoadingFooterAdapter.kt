/*
 * Shows a Paging footer row only for selected load states of the wrapped PagingDataAdapter, and
 * inflates a footer view holder whose retry callback calls that adapter's retry().
 */
package com.dalsalor.yiyuan.custom.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import com.dalsalor.yiyuan.databinding.ItemPagingFooterBinding

class PagingLoadingFooterAdapter(private val adapter: PagingDataAdapter<*, *>) :
    LoadStateAdapter<PagingLoadingFooterViewHolder>() {
    /**
     * Loading always shows the footer, but errors and end-of-list show it only once the list has
     * items. An empty list therefore shows no footer, and NotLoading with more pages left hides
     * it.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return when (loadState) {
            is LoadState.Loading -> {
                true
            }
            is LoadState.Error -> {
                adapter.itemCount > 0
            }
            is LoadState.NotLoading -> {
                adapter.itemCount > 0 && loadState.endOfPaginationReached
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        PagingLoadingFooterViewHolder(ItemPagingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            adapter.retry()
        }

    override fun onBindViewHolder(holder: PagingLoadingFooterViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }
}
