package com.game.sdk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater

import com.game.sdk.databinding.ASdkDialogShortCutTipBinding
import com.game.sdk.domain.ShortCutTipsListener

class ShortCutTipBgDialog(var listener: ShortCutTipsListener) :
    BaseDialogFragment<ASdkDialogShortCutTipBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Back and outside taps can close the dialog too.
        isCancelable = true
        mBinding?.tvKnow?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The "know" button goes through here, and back or outside taps go through onCancel, so the
     * listener is told before the fragment goes away.
     */
    override fun dismiss() {
        listener.tipsDismiss()
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        listener.tipsDismiss()
        super.onCancel(dialog)
    }
    override fun createBinding(inflater: LayoutInflater): ASdkDialogShortCutTipBinding {
        return ASdkDialogShortCutTipBinding.inflate(inflater)
    }
}
