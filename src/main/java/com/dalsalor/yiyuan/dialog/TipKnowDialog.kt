/*
 * Shows a centered, wrap-content notice that its tvKnow button closes; tapping outside does not
 * close it.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogTipKnowBinding

class TipKnowDialog(context: Context) : Dialog(context) {
    /**
     * Never assigned here, so callers must set it before the first show, since onCreate reads it
     * and a lateinit read before assignment throws.
     */
    lateinit var binding: DialogTipKnowBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        val window = getWindow()
        window?.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams? = window?.getAttributes()
        lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        getWindow()?.setAttributes(lp)
        setCanceledOnTouchOutside(false)
        binding.tvKnow.setOnClickListener { dismiss() }
    }
}
