/*
 * Confirmation dialog whose next button runs a callback given through setOnConfirmListener, while
 * tapping the title text closes it. onCreate widens the window to full width, centers it, wires
 * both taps and then sets the content view.
 */
package com.dalsalor.yiyuan.dialog.logout

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.databinding.DialogLogoutConfirmBinding

class LogoutConfirmDialog(context: Context) : BaseDialog<DialogLogoutConfirmBinding>(context) {
    /**
     * Stays null until setOnConfirmListener is called, so a tap on next before that does nothing.
     */
    private var onConfirm: (() -> Unit)? = null
    override fun createBinding(): DialogLogoutConfirmBinding {
        return DialogLogoutConfirmBinding.inflate(layoutInflater)
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing here drops the caller's lambda, so a dialog shown again needs its listener set
        // again.
        onConfirm = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.CENTER)
        }
        binding.nextButton.setOnClickListener {
            // Confirming does not close the dialog, so the callback decides whether to dismiss.
            onConfirm?.invoke()
        }

        binding.titleText.setOnClickListener {
            this.dismiss()
        }

        setContentView(binding.root)
    }

    fun setOnConfirmListener(click:()->Unit){
        onConfirm = click
    }
}
