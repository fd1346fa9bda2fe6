/*
 * Fills a list of the games a voucher applies to: each VoucherGameBean gets its own inflated row,
 * and GameRangeViewHolder copies the bean's icon and name into it.
 */
package com.dalsalor.yiyuan.dialog.range

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.voucher.VoucherGameBean
import com.dalsalor.yiyuan.databinding.ItemVoucherApplyGameBinding

class GameRangeAdapter(private val datas: List<VoucherGameBean>) : RecyclerView.Adapter<GameRangeViewHolder>() {
    override fun onBindViewHolder(holder: GameRangeViewHolder, position: Int) {
        holder.bind(datas[position])
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameRangeViewHolder {
        // Passing parent with attachToRoot false lets RecyclerView attach the row itself.
        val binding = ItemVoucherApplyGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameRangeViewHolder(binding)
    }
}
