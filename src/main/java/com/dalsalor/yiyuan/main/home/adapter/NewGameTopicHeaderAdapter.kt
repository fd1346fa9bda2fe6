/*
 * Paging header whose row is always present; the bind hides it unless loading has finished and a
 * title is set, then shows that title.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemRecenOpenServerHeaderBinding

class NewGameTopicHeaderAdapter :
    LoadStateAdapter<NewGameTopicHeaderAdapter.HeaderViewHolder>() {

    /**
     * Read only when the header is bound; changing it does not rebind the row by itself.
     */
    var title: String? = null

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // Always true, so the row exists in every load state, and visibility alone hides it, for
        // example during Loading or Error.
        return true
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, loadState: LoadState) {
        // Needs both NotLoading and a non-empty title; a null or empty title keeps the header gone
        // even after loading ends.
        holder.binding.root.visibility = if (loadState is LoadState.NotLoading && !title.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.binding.titleText.text = title
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): HeaderViewHolder {
        val binding =
            ItemRecenOpenServerHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    class HeaderViewHolder(val binding: ItemRecenOpenServerHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
