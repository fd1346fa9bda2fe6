/*
 * Binds a list of jump entries for one game. Every row receives the span count, the game id and
 * name, its item, its position and the list size, so the holder can lay itself out from where it
 * sits in the grid. It uses the same layout and holder as PlayingGameToolsAdapter.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutPlayingGameJumpItemBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayingJumpHolder

class PlayingGameJumpAdapter(
        var data: List<Any>,
        var gameId: Int, private var gameName: String,
        var spanCount: Int,
        val activity: ComponentActivity
) : RecyclerView.Adapter<PlayingJumpHolder>() {


    override fun onBindViewHolder(holder: PlayingJumpHolder, position: Int) {
        // The same spanCount, gameId and gameName go to every row; only the item and the position
        // differ.
        holder.bindItem(spanCount, gameId, gameName, data[position], position, data.size)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayingJumpHolder {
        val binding = LayoutPlayingGameJumpItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        // The activity goes to each holder, so every row is tied to the screen that built the
        // adapter.
        return PlayingJumpHolder(binding, activity)
    }
}
