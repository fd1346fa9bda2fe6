/*
 * Binds the comment-list header shown when there are no replies: it restores the sort icon's
 * rotation from the caller's state, shows the loading view in its empty state, and wires the sort
 * row. A click, debounced by a timestamp stored on the view, flips the local expanded flag,
 * rotates the icon, then calls the caller's callback.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.databinding.ItemCommunityHeaderLayoutBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class CommunityReplyEmptyHeadViewHolder(val binding: ItemCommunityHeaderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var expanded = false

    private fun toggleExpanded() {
        expanded = !expanded
        binding.sortIcon.animate().rotation(if (expanded) 180f else 0f).setDuration(0).start()
    }

    fun bind(isExpanded: Boolean, sortClick: () -> Unit) {
        expanded = isExpanded
        // Set directly, not animated, so a recycled holder shows the passed state at once.
        binding.sortIcon.rotation = if (expanded) 180f else 0f
        binding.loadingView.apply {
            visibility = View.VISIBLE
            showEmpty("暂无评论！", ResExpFun.getDrawableById(R.drawable.empty_view))
        }

        val sortLayout = binding.sortLayout
        sortLayout.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Checkable views skip the 800 ms gap, so every click on them toggles.
            if (currentTimeMillis - sortLayout.getLastClickTime() > 800L || sortLayout is Checkable) {
                sortLayout.setLastClickTime(currentTimeMillis)
                toggleExpanded()
                sortClick.invoke()
            }
        }
    }
}
