/*
 * Lists reserved games in a RecyclerView, with an optional title row first and a footer row always
 * last. items holds a String at index 0 when a title is wanted, and HomeReserveGame entries after
 * it. getItemViewType reads that shape, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts each entry by its position.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.databinding.ItemGameReserveBinding
import com.dalsalor.yiyuan.databinding.ItemGameReserveTitleBinding
import com.dalsalor.yiyuan.databinding.LayoutNoNewGamesBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GameReserveTitleViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GameReserveViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGamesFootViewHolder
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.norteria.kapaiougdt00.R

class GameReserveAdapter(val activity: Activity, var enterType: Int, val items: List<Any>, val titleDescIsEmpty: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_TITLE = 1
        private const val VIEW_TYPE_GAME = 2
        private const val VIEW_TYPE_END = 3
    }

    override fun getItemCount(): Int {
        // The extra row is the footer, which has no entry in items: a title plus 3 games gives 5
        // rows, with the footer at 4.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer is tested first, so with items empty the single row is the footer and
            // items[0] is never read.
            position == itemCount - 1 -> VIEW_TYPE_END
            position == 0 && items[0] is String -> VIEW_TYPE_TITLE
            else -> VIEW_TYPE_GAME
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameReserveTitleViewHolder -> {
                // Horizontal padding uses the list gap; a 12dp top padding appears only when
                // titleDescIsEmpty, and the bottom padding is kept.
                val horizontalGap = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.game_reserve_list_horizontal_gap)
                holder.itemView.setPadding(horizontalGap, if (titleDescIsEmpty) DimensionExt.dpToPx(12) else 0, horizontalGap, holder.itemView.paddingBottom)
                holder.binding.title = items[position] as String
            }

            is GameReserveViewHolder -> {
                // The raw adapter position is passed together with whether a title row occupies
                // position 0.
                holder.bind(activity, items[position] as HomeReserveGame, enterType, items.getOrNull(0) is String, position)
            }

            is NewGamesFootViewHolder -> {
                holder.setFooterText(activity.getString(R.string.new_game_module_footer_tips))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                val itemBinding = ItemGameReserveTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GameReserveTitleViewHolder(itemBinding)
            }

            VIEW_TYPE_END -> {
                val itemBinding = LayoutNoNewGamesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewGamesFootViewHolder(itemBinding)
            }

            else -> {
                // Any type other than title or footer, that is VIEW_TYPE_GAME, gets a game row.
                val itemBinding = ItemGameReserveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GameReserveViewHolder(itemBinding)
            }
        }
    }

}
