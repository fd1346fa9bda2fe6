/*
 * Non-cancellable permission prompt that reports OK as true and cancel as false through callBack,
 * then closes.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogPermissionAudioSettingBinding

/**
 * Describe: 通话权限引导框
 */
class PermissionAudioSettingDialog(
    context: Context,
    var callBack: ((result: Boolean) -> Unit)?
) : BaseFullScreenDialog<DialogPermissionAudioSettingBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Touching outside and pressing back are both disabled, so the user can close the dialog
        // only with one of the two buttons, and each of those reports a result.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.layoutCancelOk.okButton.setOnClickListener {
            sendResult(true)
        }
        binding.layoutCancelOk.cancelButton.setOnClickListener {
            sendResult(false)
        }
    }

    override fun createBinding(): DialogPermissionAudioSettingBinding {
        return DialogPermissionAudioSettingBinding.inflate(layoutInflater)
    }

    fun sendResult(result: Boolean) {
        // The callback runs before dismiss. A null callBack still closes the dialog.
        callBack?.invoke(result)
        dismiss()
    }

}
