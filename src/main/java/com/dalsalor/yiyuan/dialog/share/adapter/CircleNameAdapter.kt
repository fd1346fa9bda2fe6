/*
 * Binds a mutable list of SearchCircleNameBean entries into LayoutCircleNameItemBinding rows
 * through CircleNameViewHolder.bindCircleName, which receives each row's bean, a last-item flag
 * and the shared NameClickListener.
 */
package com.dalsalor.yiyuan.dialog.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import com.dalsalor.yiyuan.databinding.LayoutCircleNameItemBinding
import com.dalsalor.yiyuan.dialog.share.adapter.viewholder.CircleNameViewHolder
import listener.NameClickListener

/**
 * Description: 小组名称列表适配器
 */
class CircleNameAdapter(
    var circleNames: MutableList<SearchCircleNameBean>,
    var listener: NameClickListener
) : RecyclerView.Adapter<CircleNameViewHolder>() {
    override fun onBindViewHolder(holder: CircleNameViewHolder, position: Int) {
        // isLast is true only for the final position, for example position 4 of 5 items.
        val isLast = if (circleNames.isEmpty()) {
            false
        } else {
            position == circleNames.size - 1
        }
        holder.bindCircleName(circleNames[position], isLast, listener)
        // Applies pending data-binding changes at once, so the row shows its new values in this
        // frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = circleNames.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleNameViewHolder {
        val binding = LayoutCircleNameItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CircleNameViewHolder(binding)
    }
}
