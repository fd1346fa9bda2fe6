/*
 * Shows a centered, wrap-content, non-cancelable notice whose title, body and button text can each
 * be overridden, and runs an optional callback when the button is tapped.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogTipCommonBinding
import com.dalsalor.yiyuan.utils.hasContent
import com.norteria.kapaiougdt00.R

class TipCommonKnowDialog(
    context: Activity,
    var title: String?,
    var content: String?,
    var knowTip: String?,
    var dismissCallBack: (() -> Unit)?
) :
    Dialog(context, R.style.dialog_comment) {
    /**
     * Inflated at construction, so the views exist before onCreate fills them.
     */
    val binding: DialogTipCommonBinding = DialogTipCommonBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        val window = getWindow()
        window?.setGravity(Gravity.CENTER)
        val lp = window?.getAttributes()
        lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        getWindow()?.setAttributes(lp)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // When a value fails hasContent, the text from the layout stays in place.
        if (title.hasContent()) {
            binding.title.text = title
        }
        if (content.hasContent()) {
            binding.tvContent.text = content
        }
        if (knowTip.hasContent()) {
            binding.tvKnow.text = knowTip
        }
        binding.tvKnow.setOnClickListener {
            // The callback runs before dismiss, and since the dialog cannot be cancelled this tap
            // is the only shown way it closes.
            dismissCallBack?.invoke()
            dismiss()
        }
    }
}
