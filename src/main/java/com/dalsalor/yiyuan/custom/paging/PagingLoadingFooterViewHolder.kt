/*
 * Draws one Paging footer row from a LoadState: a progress bar only while loading, a status
 * message for each state, and a click-to-retry handler on the whole row only after an error.
 */
package com.dalsalor.yiyuan.custom.paging

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemPagingFooterBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun.getStringById
import com.norteria.kapaiougdt00.R
import kotlin.NoWhenBranchMatchedException

open class PagingLoadingFooterViewHolder(private val binding: ItemPagingFooterBinding, private val retry: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(loadState: LoadState) {
        this.binding.apply {
            loadingPb.isVisible = loadState is LoadState.Loading
            // LoadState is sealed with exactly these three subclasses, so the else branch is never
            // reached.
            messageText.text = when {
                loadState is LoadState.Loading -> R.string.loading.getStringById()
                loadState is LoadState.Error -> "加载失败，点击重试"
                loadState is LoadState.NotLoading -> R.string.string_not_more.getStringById()
                else -> throw NoWhenBranchMatchedException()
            }

            // The listener is cleared in other states because a recycled holder may still carry
            // the retry click from an earlier error bind.
            if (loadState is LoadState.Error) {
                root.setOnClickListener {
                    retry()
                }
            } else {
                root.setOnClickListener(null)
            }
        }
    }
}
