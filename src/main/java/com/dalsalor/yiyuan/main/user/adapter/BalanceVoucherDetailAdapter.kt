/*
 * Lists face-voucher usage records through ListAdapter. Callers pass a list through submitList,
 * CommonDiffCallback decides which rows changed, and each row is drawn by
 * BalanceVoucherDetailViewHolder.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean
import com.dalsalor.yiyuan.databinding.ItemBalanceVoucherDetailBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.BalanceVoucherDetailViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class BalanceVoucherDetailAdapter : ListAdapter<FaceVoucherUseDetailBean, BalanceVoucherDetailViewHolder>(CommonDiffCallback()) {

    override fun onBindViewHolder(holder: BalanceVoucherDetailViewHolder, position: Int) {
        // getItem reads from the list last submitted, so rows only change after submitList has
        // run.
        holder.bindVoucher(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceVoucherDetailViewHolder =
        BalanceVoucherDetailViewHolder(ItemBalanceVoucherDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
