/*
 * Holds the ItemGameReserveTitleBinding for a list row and adds no binding logic of its own.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemGameReserveTitleBinding

class GameReserveTitleViewHolder(val binding: ItemGameReserveTitleBinding) : RecyclerView.ViewHolder(
    binding.root){


}
