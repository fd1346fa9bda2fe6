/*
 * Shows a gift code in a dialog the user cannot cancel, with a copy button and a close icon. Each
 * of those two clicks is reported through GGSMDHelper with the same DataReportBean. The views are
 * wired in onActivityCreated, once createBinding has built the binding.
 */
package com.game.sdk.dialog

import android.os.Bundle
import android.view.LayoutInflater

import com.game.sdk.databinding.DialogShortcutGiftBinding
import com.game.sdk.obvinex.helper.DataReportBean
import com.game.sdk.obvinex.helper.GGSMDHelper
import com.game.sdk.utils.ClipUtils
import com.game.sdk.utils.ToastUtils

class ShortCutGiftDialog(
   val code: String,private val dataReportBean: DataReportBean
) : BaseDialogFragment<DialogShortcutGiftBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside taps are ignored, so the close icon is the only way to leave
        // the dialog.
        isCancelable = false
        // If mBinding is null, no listeners are attached and the code text stays unset.
        mBinding?.apply { initView(this) }
    }

    private fun initView(binding: DialogShortcutGiftBinding) {
        binding.ivClose
            .setOnClickListener {
                dismiss()
                GGSMDHelper.reportData("smallgame_addreward_cancel_click", dataReportBean)
            }
        binding.tvCopy.setOnClickListener {
            ClipUtils.copyToClipboard(binding.root.context, code)
            ToastUtils.showToast(binding.root.context, "已复制至粘贴板")
            GGSMDHelper.reportData("smallgame_addreward_copy_click", dataReportBean)
        }
        // For example, code "ABC123" is shown as "礼包码：ABC123".
        binding.giftCode.text = "礼包码：%s".format(code)
    }

    override fun createBinding(inflater: LayoutInflater): DialogShortcutGiftBinding {
        return DialogShortcutGiftBinding.inflate(inflater)
    }

}
