/*
 * Shows a full-screen notice with one tip text that closes only through its acknowledge button,
 * because back press and outside touch are disabled; create() sets tipText right after
 * construction.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogGiftTipKnowBinding

/**
 * 通用提示弹窗
 */

class CommonTipKnowDialog protected constructor(context: Context) : BaseFullScreenDialog<DialogGiftTipKnowBinding>(context) {

    /**
     * Must be set before the dialog is shown, because onCreate reads it and an unset lateinit
     * throws.
     */
    lateinit var tipText :String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.titleText.text = tipText
        binding.knowText.setOnClickListener {
            dismiss()
        }
    }



    override fun createBinding(): DialogGiftTipKnowBinding {
        return DialogGiftTipKnowBinding.inflate(layoutInflater)
    }

    companion object {
        fun create(context: Context, tipText: String): CommonTipKnowDialog {
            return CommonTipKnowDialog(context).also { it.tipText = tipText }
        }
    }

}
