/*
 * Feeds a row of page indicators. Each indicator is bound with the total count, its own position
 * and the selected position. Calling setSelectedPosition stores a new selection and rebinds every
 * item, so exactly one index is treated as current.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.AdapterPlayGameIndicatorBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayingIndicatorHolder

class PlayGameIndicatorAdapter(var data: List<Any>) : RecyclerView.Adapter<PlayingIndicatorHolder>() {
    /**
     * Starts at 0, so the first indicator counts as selected before any page change is reported.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayingIndicatorHolder {
        val binding = AdapterPlayGameIndicatorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return PlayingIndicatorHolder(binding)
    }

    override fun onBindViewHolder(holder: PlayingIndicatorHolder, position: Int) {
        // Passes the total size as well, so the holder can style each indicator from where it sits
        // in the row.
        holder.updateIndicator(data.size, position, selectedPosition)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every indicator, because both the old and the new selected items must change
        // their look.
        notifyDataSetChanged()
    }
}
