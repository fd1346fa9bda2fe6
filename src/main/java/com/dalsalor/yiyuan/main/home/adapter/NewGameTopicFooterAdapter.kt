/*
 * Paging footer that shows a spinner while the next page loads and a no-more tip once pagination
 * has ended. displayLoadStateAsItem decides whether the row exists at all, and onBindViewHolder
 * then switches between the two views according to the load state.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemNewGameTopicFooterBinding
import com.norteria.kapaiougdt00.R

class NewGameTopicFooterAdapter :
    LoadStateAdapter<NewGameTopicFooterAdapter.Holder>() {

    /**
     * Worked cases: NotLoading with endOfPaginationReached true or Loading give a row; NotLoading
     * with more pages or Error give none.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.NotLoading && loadState.endOfPaginationReached ||
                loadState is LoadState.Loading
    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        // Only the two states above are bound as rows, so NotLoading here always means the end was
        // reached.
        holder.binding.vgNoMore.root.visibility = if (loadState is LoadState.NotLoading) {
            View.VISIBLE
        }else {
            View.GONE
        }
        holder.binding.pbLoading.visibility = if (loadState is LoadState.Loading) {
            View.VISIBLE
        }else {
            View.GONE
        }
        // The tip text is set from the string resource on every bind.
        holder.binding.vgNoMore.tipsView.text = holder.binding.root.context.getString(R.string.new_game_module_footer_tips)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val binding =
            ItemNewGameTopicFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    class Holder(val binding: ItemNewGameTopicFooterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
