/*
 * Non-cancellable prompt that shows a caller-supplied title and body and relabels its OK button.
 * It reports OK as true and cancel as false through callBack, then closes.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogTipPermissionSettingBinding

/**
 * Describe: 由于权限被拒绝跳转到设置页面的提示框
 */
class PermissionSettingDialog(
    context: Context,
    var title: String,
    var content: String,
    var callBack: ((result: Boolean) -> Unit)?
) : BaseFullScreenDialog<DialogTipPermissionSettingBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disabling back and outside taps forces the user to choose one of the two buttons, so a
        // result is always sent through sendResult.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.titleView.text = title
        binding.contentView.text = content
        // The OK label is set here after inflation, which replaces whatever text the shared
        // cancel/ok layout gives that button.
        binding.layoutCancelOk.okButton.text = "前往"
        binding.layoutCancelOk.okButton.setOnClickListener {
            sendResult(true)
        }
        binding.layoutCancelOk.cancelButton.setOnClickListener {
            sendResult(false)
        }
    }

    override fun createBinding(): DialogTipPermissionSettingBinding {
        return DialogTipPermissionSettingBinding.inflate(layoutInflater)
    }

    fun sendResult(result: Boolean) {
        // The callback runs before dismiss, and a null callBack still closes the dialog.
        callBack?.invoke(result)
        dismiss()
    }

}
