/*
 * Shows the detail list for one balance voucher: start packs the id into the intent, loadVoucher
 * reads it back and asks the view model for the list, and the observer set in initData fills the
 * adapter. Pull-to-refresh reruns the same load, and each list the view model publishes stops the
 * refresh spinner.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.databinding.ActBalanceVoucherDetailBinding
import com.dalsalor.yiyuan.main.user.adapter.BalanceVoucherDetailAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.BalanceVoucherDetailViewModel
import com.growingio.android.sdk.autoburry.VdsAgent

class BalanceVoucherDetailActivity : BaseBindingActivity<ActBalanceVoucherDetailBinding>() {

    companion object {
        const val VOUCHER_ID = "voucherId"
        /**
         * 余额抵用券具体页，需要传入抵用券id
         */
        fun start(context: Context, voucherId: Int) {
            val intent = Intent(context, BalanceVoucherDetailActivity::class.java)
            // The id travels as a String, so loadVoucher must read it with getStringExtra; reading
            // it as an Int extra would not find it.
            intent.putExtra(VOUCHER_ID, voucherId.toString())
            context.startActivity(intent)
        }
    }

    val viewModel by viewModels<BalanceVoucherDetailViewModel>()
    val adapter by lazy { BalanceVoucherDetailAdapter() }

    override fun createBinding() = ActBalanceVoucherDetailBinding.inflate(layoutInflater)

    override fun initData() {
        loadVoucher()
        viewModel.data.observe(this) {
            binding.swipeRefresh.isRefreshing = false
            // An empty list shows the placeholder view; any non-empty list hides it.
            binding.emptyView.isVisible = it.isEmpty()
            VdsAgent.onSetViewVisibility(binding.emptyView, binding.emptyView.visibility)
            adapter.submitList(it)
        }
    }

    fun loadVoucher() {
        // If the extra is absent, no request is made and the observer receives nothing.
        intent.getStringExtra(VOUCHER_ID)?.let { viewModel.getBalanceDetailList(it) }
    }

    override fun initViewProperty() {
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { loadVoucher() }
    }
}
