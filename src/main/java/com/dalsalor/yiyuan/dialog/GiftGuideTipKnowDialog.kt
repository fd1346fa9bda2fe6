/*
 * Shows a centered, content-sized tip dialog that ignores outside taps; its know button dismisses
 * it, and every dismissal sets the is_first_open_gift flag in MmkvPrefs to false.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogGiftTipKnowBinding
import com.dalsalor.yiyuan.utils.MmkvPrefs

class GiftGuideTipKnowDialog(context: Context) : Dialog(context) {

    /**
     * Nothing here assigns this, so a caller must set it before the dialog is shown, because
     * onCreate reads binding.root and throws if it is still unset.
     */
    lateinit var binding: DialogGiftTipKnowBinding

    override fun dismiss() {
        super.dismiss()

        MmkvPrefs.putBoolean("is_first_open_gift", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)

        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)

        binding.knowText.setOnClickListener {
            dismiss()
        }
    }

    companion object
}
