/*
 * Binds the comment-list header when replies exist. It hides the loading view that the empty-state
 * header shows on the same layout, and restores the sort icon's rotation from the caller's state.
 * It also wires a debounced sort click that flips the local flag, rotates the icon and then calls
 * back.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.databinding.ItemCommunityHeaderLayoutBinding

class CommunityReplyHeadViewHolder(val binding: ItemCommunityHeaderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var expanded = false

    private fun toggleExpanded() {
        expanded = !expanded
        binding.sortIcon.animate().rotation(if (expanded) 180f else 0f).setDuration(0).start()
    }

    fun bind(isExpanded: Boolean, sortClick: () -> Unit) {
        binding.loadingView.visibility = View.GONE
        expanded = isExpanded
        binding.sortIcon.rotation = if (expanded) 180f else 0f
        val sortLayout = binding.sortLayout
        // A new listener is set on each bind, so only the latest sortClick runs.
        sortLayout.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - sortLayout.getLastClickTime() > 800L || sortLayout is Checkable) {
                sortLayout.setLastClickTime(currentTimeMillis)
                toggleExpanded()
                sortClick.invoke()
            }
        }
    }
}
