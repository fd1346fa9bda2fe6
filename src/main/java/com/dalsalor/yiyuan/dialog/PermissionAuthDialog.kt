/*
 * Non-cancellable consent dialog that sets its link visibility, agree checkbox and primary-button
 * state from authType. The yes and no buttons report true or false to the callback and then
 * dismiss.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.databinding.DialogPermissionAuthBinding

class PermissionAuthDialog(
    context: Context,
    private val authType: Int,
    val callback: ((agree: Boolean) -> Unit)?
) : BaseDialog<DialogPermissionAuthBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        // Back and outside taps are disabled, so the dialog ends only through the yes or no
        // button.
        setCancelable(false)
        updateUI()
        setOnClick()
    }

    fun setOnClick() {
        binding.yesButton.setOnClickListener {
            // The callback may be null; the dialog dismisses either way.
            callback?.invoke(true)
            dismiss()
        }
        binding.noButton.setOnClickListener {
            callback?.invoke(false)
            dismiss()
        }
    }

    fun updateUI() {
        // Type 3 turns on all three flags. Any other value sets each flag only on its own match: 1
        // shows just the link, 2 checks just the agree box, and any other number leaves all three
        // off.
        if (authType == 3) {
            binding.apply {
                setLinkVisible(true)
                setAgreeChecked(true)
                setPrimaryEnabled(true)
            }
        } else {
            binding.apply {
                setLinkVisible(isAuthType(1))
                setAgreeChecked(isAuthType(2))
                setPrimaryEnabled(isAuthType(3))
            }
        }
    }

    fun isAuthType(type: Int): Boolean {
        return authType == type
    }

    override fun createBinding(): DialogPermissionAuthBinding =
        DialogPermissionAuthBinding.inflate(layoutInflater)

    companion object
}
