/*
 * Binds the game header of a welfare detail. The title, game name and icon are set directly, while
 * the rebate and quick tags are shown only when their flags are true.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailGameBean
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailGameBinding
import com.dalsalor.yiyuan.utils.extension.loadImage

class WelfareDetailGameViewHolder(private val binding: ItemWelfareDetailGameBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: WelfareDetailGameBean) {
        binding.tvTitle.text = data.title //标题
        // Both tags are set on every bind, so a recycled holder never keeps a previous game's
        // tags.
        binding.tvRebateTag.visibility = if (data.rebate) View.VISIBLE else View.GONE //返利
        binding.tvQuicklyTag.visibility = if (data.quickly) View.VISIBLE else View.GONE //极速
        binding.ivGameIcon.loadImage(data.gameIcon) //图标
        binding.tvGameName.text = data.gameName //游戏名称
    }

}
