/*
 * Lists cloud games and keeps a single selected entry. Each row's click goes through a
 * ThrottledClickListener, which calls updateSelection to set the selected flag on the clicked game
 * only, redraws every row, and then reports the position to selectCallBack.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.databinding.ItemCloudGameBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.CloudGameViewHolder

class CloudGameAdapter(
    data: List<CloudGameResult>,
    val selectCallBack: (Int) -> Unit,
) : RecyclerView.Adapter<CloudGameViewHolder>() {
    var games = data

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(position: Int) {
        // This changes the selected flag on the game objects themselves, so whoever holds those
        // same objects sees the change too. A position outside the list clears every flag.
        games.forEachIndexed { index, game ->
            game.selected = index == position
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = games.size

    override fun onBindViewHolder(holder: CloudGameViewHolder, position: Int) {
        holder.bindGame(games[position])
        holder.binding.root.setOnClickListener(
            ThrottledClickListener(holder.binding.root, 800, this, position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudGameViewHolder {
        val binding = ItemCloudGameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CloudGameViewHolder(binding)
    }
}
