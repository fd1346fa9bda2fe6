/*
 * Dialog that shows a recharge gift layout at full width and content height on a transparent
 * window background, with the GiftCallback passed to the data-binding layout as its callback
 * variable.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogRechargeGiftBinding

class RechargeGiftDialog(context: Context, private var listener: GiftCallback) : Dialog(context) {

    interface GiftCallback {
        fun onConfirm()
        fun cancel()
    }

    /**
     * Inflated with the dialog's context on first access, which is in onCreate.
     */
    val mBinding: DialogRechargeGiftBinding by lazy { DialogRechargeGiftBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT

        mBinding.callback = listener

        setContentView(mBinding.root)
    }
}
