/*
 * Lists PlayingH5GameBean entries, and PlayingH5GameViewHolder shows each one's name and icon. A
 * click on a row goes to onItemClick, while the close button inside the row goes to onCloseClick.
 * setNewData swaps the whole list and redraws every row.
 */
package com.dalsalor.yiyuan.dialog.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.ItemPlayingH5GameBinding
import com.dalsalor.yiyuan.dialog.game.viewholder.PlayingH5GameViewHolder

class PlayingH5GameAdapter(
    data: List<PlayingH5GameBean>,
    val onItemClick: (PlayingH5GameBean) -> Unit,
    private val onCloseClick: (PlayingH5GameBean) -> Unit,
) : RecyclerView.Adapter<PlayingH5GameViewHolder>() {

    var data: List<PlayingH5GameBean> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayingH5GameViewHolder {
        return PlayingH5GameViewHolder(
            ItemPlayingH5GameBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        )
    }

    /**
     * Replaces the list reference and redraws everything, since no per-item difference is
     * computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: List<PlayingH5GameBean>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PlayingH5GameViewHolder, position: Int) {
        holder.bind(data[position], onCloseClick)
        // The root listener is set here rather than in the holder, because the holder's bind only
        // wires the close button.
        holder.binding2.root.setOnClickListener {
            onItemClick(data[position])
        }
    }
}
