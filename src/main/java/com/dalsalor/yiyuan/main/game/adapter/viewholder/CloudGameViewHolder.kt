/*
 * Holds one cloud game row; bindGame passes the CloudGameResult to the layout's cloudGame
 * data-binding variable for display.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.databinding.ItemCloudGameBinding

class CloudGameViewHolder(val binding: ItemCloudGameBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindGame(cloudGameResult: CloudGameResult) {
        binding.cloudGame = cloudGameResult
    }
}
