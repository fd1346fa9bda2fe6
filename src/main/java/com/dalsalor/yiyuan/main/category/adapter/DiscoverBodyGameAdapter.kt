/*
 * Shows up to ten game entries in a RecyclerView, binding each NewGameDetailBean together with the
 * shared DiscoverTypeBean.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBodyGameBinding
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverBodyGameViewHolder

class DiscoverBodyGameAdapter(
    private val dataList: ArrayList<Any>,
    private val typeBean: DiscoverTypeBean,
) : RecyclerView.Adapter<DiscoverBodyGameViewHolder>() {

    override fun onBindViewHolder(holder: DiscoverBodyGameViewHolder, position: Int) {
        val any = dataList[position]
        // Entries that are not a NewGameDetailBean are skipped, and that row is not bound.
        if(any is NewGameDetailBean){
            holder.bind(any, typeBean)
            // Applies the data binding now rather than on the next frame, so the row has its
            // content when it is laid out.
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Caps the count at ten: 15 entries show 10, 4 entries show 4, and entries past the tenth are
     * never bound.
     */
    override fun getItemCount(): Int = if (dataList.size <= 10) dataList.size else 10

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiscoverBodyGameViewHolder {
        return DiscoverBodyGameViewHolder(
            LayoutDiscoverBodyGameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
