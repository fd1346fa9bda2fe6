/*
 * Shows a non-cancellable, full-screen dialog announcing the new-user red-packet amount. It
 * reports a page view on creation and reports each tap with a position code.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.databinding.DialogCompleteNewUserTaskBinding

class CompleteNewUserTaskDialog(
    context: Context,
    private val money: Long,
    private val callback: () -> Unit
) : BaseFullScreenDialog<DialogCompleteNewUserTaskBinding>(context) {

    override fun createBinding(): DialogCompleteNewUserTaskBinding {
        return DialogCompleteNewUserTaskBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With back and outside taps disabled, only the two tappable views respond.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        GGSMD.reportNewtaskReceivePageview(money)

        binding.descriptionText.text = "您已获得 $money 元新人红包"

        // Reports code 2 and runs the callback without dismissing, so the dialog stays open unless
        // the callback closes it.
        binding.titleText.setOnClickListener {
            GGSMD.reportNewtaskReceiveClick(2, money)

            callback()
        }

        // Reports code 1 and dismisses without running the callback.
        binding.topImage.setOnClickListener {
            GGSMD.reportNewtaskReceiveClick(1, money)

            dismiss()
        }

    }

}
