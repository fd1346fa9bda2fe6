/*
 * Asks whether to hide the floating window and reports the choice through the callBack lambda.
 * Cancel passes false. The other button passes true and also calls CrossProcessInvoke with
 * save_hide_tip_status. Either button closes the dialog, and it cannot be dismissed any other way.
 */
package com.game.sdk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import com.game.sdk.databinding.ASdkFloatTipHideDialogBinding
import com.game.sdk.utils.CrossProcessInvoke

/**
 * 隐藏悬浮窗提示弹框
 */
class HideFloatTipDialog(val callBack: (isHide: Boolean) -> Unit) :
    BaseDialogFragment<ASdkFloatTipHideDialogBinding>() {

    private fun initView() {
        isCancelable = false
        mBinding?.apply {
            btnCancel.setOnClickListener {
                callBack.invoke(false)
                dismiss()
            }
            tvTipNone.setOnClickListener {
                callBack.invoke(true)
                // Runs after the callback and before dismiss, passing the text false with the key
                // save_hide_tip_status and no further argument.
                CrossProcessInvoke.invokeMainProcessFun(
                    false.toString(),
                    "save_hide_tip_status", null
                )
                dismiss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    //设置宽高
    override fun setWinMatchParent(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater): ASdkFloatTipHideDialogBinding {
        return ASdkFloatTipHideDialogBinding.inflate(inflater)
    }
}
