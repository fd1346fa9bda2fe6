/*
 * Shows sub-accounts in a bottom-anchored dialog and returns the one tapped. onCreate fills the
 * binding's list with accountList; a row tap in the adapter reaches onAccountSelect, which hands
 * the account to onSelect and then dismisses the dialog.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.bean.welfare2.WelfareSubAccountBean
import com.dalsalor.yiyuan.databinding.DialogWelfareApplyAccountSelectBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.WelfareApplyAccountSelectAdapter

class WelfareApplyAccountSelectDialog(
    context: Context,
    private val accountList: List<WelfareSubAccountBean>,
    private val onSelect: (account: WelfareSubAccountBean) -> Unit,
): BaseFullScreenDialog<DialogWelfareApplyAccountSelectBinding>(context) {

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun createBinding(): DialogWelfareApplyAccountSelectBinding {
        return DialogWelfareApplyAccountSelectBinding.inflate(layoutInflater)
    }

    override fun useWindowAnimation(): Boolean  = true

    /**
     * Built when the dialog is constructed, holding a reference to onAccountSelect so row taps
     * come back here.
     */
    private val adapter = WelfareApplyAccountSelectAdapter(::onAccountSelect)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleText.text = "请选择一个账号"
        // An empty accountList turns the empty view on; the list is still submitted and simply
        // shows no rows.
        binding.viewEmpty.isVisible = accountList.isEmpty()
        binding.accountList.layoutManager = LinearLayoutManager(context)
        binding.accountList.adapter = adapter
        adapter.submitList(accountList)
    }

    private fun onAccountSelect(account: WelfareSubAccountBean) {
        onSelect.invoke(account)
        dismiss()
    }
}
