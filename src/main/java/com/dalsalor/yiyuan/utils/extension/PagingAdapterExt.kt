/*
 * Lets withLoadStateFooter be called with no footer, defaulting to PagingLoadingFooterAdapter.
 */
package com.dalsalor.yiyuan.utils.extension

import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.dalsalor.yiyuan.custom.paging.PagingLoadingFooterAdapter

fun PagingDataAdapter<*, *>.withLoadStateFooter(footer: LoadStateAdapter<*> = PagingLoadingFooterAdapter(
    this
)): ConcatAdapter {
    // Member functions win over extensions, so this resolves to the paging library's own
    // withLoadStateFooter, not to itself.
    return this.withLoadStateFooter(footer)
}
