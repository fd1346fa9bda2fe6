/*
 * Shows a list of ShareGroupInfo entries, one inflated ItemShareGroupBinding row per entry, each
 * filled through its data binding setter; a tap on a row hands that row's index back to the
 * caller's itemClick.
 */
package com.dalsalor.yiyuan.dialog.nim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo
import com.dalsalor.yiyuan.databinding.ItemShareGroupBinding
import com.dalsalor.yiyuan.dialog.nim.adapter.viewholder.GroupSelectViewHolder

class GroupSelectAdapter(
    private val data: ArrayList<ShareGroupInfo>,
    private val itemClick: (Int) -> Unit
) : RecyclerView.Adapter<GroupSelectViewHolder>() {

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupSelectViewHolder {
        val binding =
            ItemShareGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupSelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupSelectViewHolder, position: Int) {
        holder.binding.setGroupInfo(data[position])
        // The listener is replaced on every bind, so a recycled row reports the position of the
        // entry it currently shows.
        holder.binding.root.setOnClickListener {
            itemClick.invoke(position)
        }
    }
}
