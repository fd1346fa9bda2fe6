/*
 * Shows a full-screen prompt that can be left only through its two buttons, because outside taps
 * and cancel are turned off. The go button dismisses the dialog and passes true to
 * confirmCallback, while the close image only dismisses it.
 */
package com.dalsalor.yiyuan.dialog.welfare

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogBindingPhoneBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog

class BindingPhoneDialog protected constructor(context: Context) : BaseFullScreenDialog<DialogBindingPhoneBinding>(context){

    /**
     * This must be assigned before the go button is tapped, since invoking an unset lateinit
     * throws.
     */
    lateinit var confirmCallback: (Boolean) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.gotoText.setOnClickListener {
            dismiss()
            confirmCallback.invoke(true)
        }
        binding.closeImage.setOnClickListener {
            dismiss()
        }
    }

    override fun createBinding(): DialogBindingPhoneBinding {
        return DialogBindingPhoneBinding.inflate(layoutInflater)
    }
}
