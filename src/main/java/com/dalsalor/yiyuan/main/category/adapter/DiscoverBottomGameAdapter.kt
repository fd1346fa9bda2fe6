/*
 * Shows at most four GameTagBean entries from a list in a RecyclerView, each in a
 * LayoutDiscoverBottomGameBinding row.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBottomGameBinding
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverBottomGameViewHolder

class DiscoverBottomGameAdapter(
    private val dataList: List<Any>
) : RecyclerView.Adapter<DiscoverBottomGameViewHolder>() {

    override fun onBindViewHolder(holder: DiscoverBottomGameViewHolder, position: Int) {
        val any = dataList[position]
        // Entries of any other class leave the row unbound.
        if(any is GameTagBean){
            holder.bind(any)
            // Runs pending bindings at once, so the row holds its tag before layout.
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Caps the count at four: 3 entries show 3, and 9 entries show only the first 4.
     */
    override fun getItemCount(): Int =
        if(dataList.size < 4) dataList.size else 4

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiscoverBottomGameViewHolder {
        return DiscoverBottomGameViewHolder(
            LayoutDiscoverBottomGameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
