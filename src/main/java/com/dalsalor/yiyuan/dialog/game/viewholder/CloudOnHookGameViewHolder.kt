/*
 * Holds a cloud search game row and binds one CloudGameResult, picked by position from the given
 * list, into its data-binding variable.
 */
package com.dalsalor.yiyuan.dialog.game.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.databinding.ItemCloudSearchGameBinding

class CloudOnHookGameViewHolder(
    val binding: ItemCloudSearchGameBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: List<CloudGameResult>, position: Int) {
        binding.setGameResult(data[position])
    }
}
