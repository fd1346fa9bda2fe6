/*
 * Footer row for a paged list that shows either a spinner with a "loading" text or a "no more"
 * text with the spinner hidden.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemLoadingBinding
import com.norteria.kapaiougdt00.R

class LoadingViewHolder(var binding: ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * 设置进度状态：1 加载中，2 没有更多
     */
    fun setStateLoading(state: Int) {
        // Any state other than 1 or 2 leaves the views as they were.
        when (state) {
            1 -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.tvStatus.text = itemView.context.getString(R.string.string_loading)
            }
            2 -> {
                binding.progressBar.visibility = View.GONE
                binding.tvStatus.text = itemView.context.getString(R.string.string_not_more)
            }
        }
    }

    companion object
}
