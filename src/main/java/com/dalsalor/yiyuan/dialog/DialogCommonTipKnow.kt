/*
 * Shows a single tip text in a non-cancellable dialog with one button. The button closes the
 * dialog and then runs the optional callback.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogCommonTipKnowBinding

class DialogCommonTipKnow(
    context: Context,
    private var tipText: String,
    private var clickCallback: (() -> Unit)?
) : BaseFullScreenDialog<DialogCommonTipKnowBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val window = window
        if (window != null) {
            val attributes = window.attributes
            if (attributes != null) {
                // Narrows the window to the content width. If the window or its attributes are
                // null, the width is left unchanged.
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        binding.tipTextView.text = tipText
        // Dismissal comes before the callback, so the callback runs while the dialog is already
        // closing.
        binding.knowButton.setOnClickListener {
            dismiss()
            clickCallback?.invoke()
        }
    }

    override fun createBinding(): DialogCommonTipKnowBinding {
        return DialogCommonTipKnowBinding.inflate(layoutInflater)
    }
}
