/*
 * Binds a list of tool entries for one game, using the same layout and PlayingJumpHolder as
 * PlayingGameJumpAdapter. Each row gets the span count, the game id and name, its item, its
 * position and the total size, which lets the holder work out its place in the grid.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutPlayingGameJumpItemBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayingJumpHolder

class PlayingGameToolsAdapter(
        var data: List<Any>,
        var gameId: Int, private var gameName: String,
        var spanCount: Int, val activity: ComponentActivity
) : RecyclerView.Adapter<PlayingJumpHolder>() {

    override fun onBindViewHolder(holder: PlayingJumpHolder, position: Int) {
        // Rows differ only by item and position. The other arguments are shared adapter fields.
        holder.bindItem(spanCount, gameId, gameName, data[position], position, data.size)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayingJumpHolder {
        val binding = LayoutPlayingGameJumpItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayingJumpHolder(binding, activity)
    }
}
