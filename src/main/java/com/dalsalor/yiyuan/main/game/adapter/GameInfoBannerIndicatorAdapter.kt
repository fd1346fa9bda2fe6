/*
 * Drives the row of page indicators under the banner: one item per page, with the item at
 * selectedPosition marked as selected.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.LayoutGameInfoIndeicatorBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoBannerIndicatorViewHolder

class GameInfoBannerIndicatorAdapter : RecyclerView.Adapter<GameInfoBannerIndicatorViewHolder>(){

    /**
     * Both fields are plain vars, and assigning them does not refresh the list, so the owner must
     * notify the adapter afterwards for the indicators to change.
     */
    var pageCount = 0
    var selectedPosition = 0

    override fun getItemCount() = pageCount

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameInfoBannerIndicatorViewHolder {
        return GameInfoBannerIndicatorViewHolder(
            LayoutGameInfoIndeicatorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: GameInfoBannerIndicatorViewHolder, position: Int) {
        holder.setSelected(position == selectedPosition)
    }
}
