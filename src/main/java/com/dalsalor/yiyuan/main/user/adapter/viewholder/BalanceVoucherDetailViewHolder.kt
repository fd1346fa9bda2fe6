/*
 * Holds one data-binding row for a voucher usage detail, and bindVoucher hands the bean to the
 * layout's voucher variable for the layout to display.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean
import com.dalsalor.yiyuan.databinding.ItemBalanceVoucherDetailBinding

class BalanceVoucherDetailViewHolder(val binding: ItemBalanceVoucherDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindVoucher(voucherBean: FaceVoucherUseDetailBean) {
        binding.voucher = voucherBean
    }
}
