/*
 * Announces to a new user that a red packet of the given yuan amount has been issued. Outside
 * touches and the back key are disabled, so the dialog closes only through its two buttons. Cancel
 * reports click code 1 and dismisses. Confirm reports code 2, dismisses, and only then runs the
 * callback.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.databinding.DialogGetNewUserGiftBinding

class GetNewUserGiftDialog(
    context: Context,
    val money: Long,
    val callback: () -> Unit,
) : BaseFullScreenDialog<DialogGetNewUserGiftBinding>(context) {

    override fun createBinding() = DialogGetNewUserGiftBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        AnalyticsEvents.trackNewTaskSendWindowView(money)

        binding.hintText.text = "${money}元新人红包已发放到（我的-我的代金券），请查收；" +
                "更多福利可到（福利中心）体验哦~"
        binding.cancelText.setOnClickListener {
            AnalyticsEvents.trackNewTaskSendWindowClick(1)
            dismiss()
        }
        binding.confirmText.setOnClickListener {
            AnalyticsEvents.trackNewTaskSendWindowClick(2)
            dismiss()
            callback.invoke()
        }
    }

}
