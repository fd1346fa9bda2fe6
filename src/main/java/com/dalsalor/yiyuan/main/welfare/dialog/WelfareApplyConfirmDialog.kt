/*
 * Shows a confirmation step before a welfare gift is claimed, echoing back the sub-account, server
 * and role names the caller passes in. Back press and outside touches cannot dismiss it, so it
 * closes only through its cancel or confirm text. The caller's onConfirm callback runs only on
 * confirm.
 */
package com.dalsalor.yiyuan.main.welfare.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogWelfareApplyConfirmBinding
import com.dalsalor.yiyuan.dialog.BaseDialog
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt

/**
 * 好礼申领前二次确认弹窗
 */
class WelfareApplyConfirmDialog(context: Context,
    private val subAccount: String,
    private val serverName: String,
    private val roleName: String,
    private val onConfirm: () -> Unit):BaseDialog<DialogWelfareApplyConfirmBinding>(context) {

    override fun createBinding(): DialogWelfareApplyConfirmBinding {
        return DialogWelfareApplyConfirmBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setDialogLayout()

        binding.subAccountNameText.text = subAccount
        binding.serverNameText.text = serverName
        binding.roleNameText.text = roleName

        binding.negativeText.setOnClickListener {
            //取消
            dismiss()
        }

        binding.positiveText.setOnClickListener {
            //确认申领
            onConfirm.invoke()
            // onConfirm runs first, so the callback executes while the dialog is still showing; if
            // it throws, dismiss is not reached.
            dismiss()
        }
    }

    private fun setDialogLayout() {
        window?.attributes?.let {
            // Width is the screen width minus 80dp in pixels: a 1080px screen where 80dp is 240px
            // gives an 840px dialog.
            it.width = DimensionUtils.getScreenWidth(context) - DimensionExt.dpToPx(80)
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
            // Writing the modified attributes back to the window is what applies the new size and
            // gravity.
            window?.attributes = it
        }
    }
}
