/*
 * Holds one game row's views; each bind loads the bean's icon with loadImage and sets its name,
 * overwriting whatever a recycled row showed before.
 */
package com.dalsalor.yiyuan.dialog.range

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.voucher.VoucherGameBean
import com.dalsalor.yiyuan.databinding.ItemVoucherApplyGameBinding
import com.dalsalor.yiyuan.utils.extension.loadImage

class GameRangeViewHolder(private val binding: ItemVoucherApplyGameBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(gameBean: VoucherGameBean) {
        binding.ivGameIcon.loadImage(gameBean.gameIcon)
        binding.tvGameName.text = gameBean.gameName
    }
}
