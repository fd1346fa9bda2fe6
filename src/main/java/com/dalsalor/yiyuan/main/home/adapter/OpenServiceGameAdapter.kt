/*
 * Binds a fixed list of OpenServiceGameData into RecyclerView rows: each row inflates the
 * open-service item layout, and its holder receives the item plus the shared optional jump
 * callback.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.TrackCallback as JumpCallback
import com.dalsalor.yiyuan.bean.game.OpenServiceGameData
import com.dalsalor.yiyuan.databinding.ItemOpenServiceGameBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.OpenServiceGameViewHolder

class OpenServiceGameAdapter (
    private var data: List<OpenServiceGameData>,
    private var listener: JumpCallback?
) : RecyclerView.Adapter<OpenServiceGameViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenServiceGameViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemOpenServiceGameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OpenServiceGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OpenServiceGameViewHolder, position: Int) {
        holder.bind(data[position], listener)
    }

    override fun getItemCount(): Int = data.size
}
