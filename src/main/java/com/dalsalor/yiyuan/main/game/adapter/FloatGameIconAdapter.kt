/*
 * Shows the icons of H5 games in a RecyclerView and passes a tapped game's bean to the click
 * callback. Each row loads that game's icon into its image view, with a placeholder as fallback.
 * setNewData swaps the whole list.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.ItemPlayingIconBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.FloatGameIconViewHolder
import imageloader.loadImageOrPlaceholder

class FloatGameIconAdapter(
    private var gameList: List<PlayingH5GameBean>,
    private val onItemClick: (PlayingH5GameBean) -> Unit
) : RecyclerView.Adapter<FloatGameIconViewHolder>() {

    override fun getItemCount(): Int = gameList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloatGameIconViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds it itself.
        val binding = ItemPlayingIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FloatGameIconViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: List<PlayingH5GameBean>) {
        // Only the reference is replaced. There is no diffing, so every visible row is rebound.
        gameList = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FloatGameIconViewHolder, position: Int) {
        loadImageOrPlaceholder(BTApp.getContext(), holder.binding.riv, gameList.get(position).gameIcon)

        holder.binding.root.setOnClickListener {
            // The bean is looked up when the row is tapped. It uses the position captured at bind
            // time against the list current at that moment.
            onItemClick.invoke(gameList.get(position))
        }
    }
}
