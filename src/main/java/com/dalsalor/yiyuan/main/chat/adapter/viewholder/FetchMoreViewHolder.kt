/*
 * Shows the fetch-more row and turns an Int flag into the binding's loading state.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBinding

/**
 * 拉取消息模块
 */
class FetchMoreViewHolder(fetchBinding: NimFetchMoreItemBinding) : BaseViewHolder(fetchBinding) {


    var fetchMoreBinding: NimFetchMoreItemBinding = fetchBinding

    fun setLoading(active: Int) {
        // Only 1 means loading; 0 or any other value clears it.
        fetchMoreBinding.isLoading = active == 1
    }

}
