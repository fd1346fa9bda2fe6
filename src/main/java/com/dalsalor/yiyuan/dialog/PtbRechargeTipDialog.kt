/*
 * Small centered tip dialog sized to its content; its only action, tvKnow, dismisses it, and
 * touches outside do not close it.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import com.dalsalor.yiyuan.databinding.DialogTipPtbRechargeBinding
import com.norteria.kapaiougdt00.R

class PtbRechargeTipDialog(context: Context) :
    Dialog(context, R.style.dialog_comment) {

    /**
     * Inflated at construction, so the view tree exists before onCreate sets it as the content.
     */
    private val binding = DialogTipPtbRechargeBinding.inflate(layoutInflater)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        window?.setGravity(Gravity.CENTER)
        val lp = window?.attributes
        lp?.width = LinearLayout.LayoutParams.WRAP_CONTENT
        lp?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Reassigning the edited attributes makes the window apply the new size.
        window?.attributes = lp
        setCanceledOnTouchOutside(false)

        binding.tvKnow.setOnClickListener {
            dismiss()
        }

    }
}
