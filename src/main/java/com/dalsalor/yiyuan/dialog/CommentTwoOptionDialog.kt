/*
 * Shows a two-button choice with a given title and body text; each button first dismisses the
 * dialog and then runs its own callback.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogOkBinding
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 *
 * @Description: 测评游戏 两个选择弹窗
 *
 */
class CommentTwoOptionDialog(context: Context, private var title : String, private var content: String, var onOkClickListen: (() -> Unit), var onCancelClickListen: (() -> Unit)) : BaseFullScreenDialog<DialogOkBinding>(context){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        // With both cancel routes off, neither back nor an outside touch closes it, so the user
        // leaves through a button, and each button fires exactly one of the two callbacks.
        setCancelable(false)

        binding.contentText.text = content
        binding.titleText.text = title

        binding.okButton.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
            onOkClickListen.invoke()
        }

        binding.cancelButton.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
            onCancelClickListen.invoke()
        }
    }

    override fun createBinding(): DialogOkBinding = DialogOkBinding.inflate(layoutInflater)
}
