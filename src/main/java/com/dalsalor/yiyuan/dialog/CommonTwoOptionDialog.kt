/*
 * Shows a full-screen two-button confirmation and reports the choice through callBack: true for
 * the ok button, false for cancel. Back press and outside touch are disabled, so only these two
 * buttons close it.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogOkBinding
import com.dalsalor.yiyuan.utils.StringUtils

/**
 * 类似于确定取消的弹窗
 */
class CommonTwoOptionDialog(
    context: Context,
    private var title:String,
    private var content: String,
    private var cancelStr:String,
    private var okStr:String,
    private var callBack: (confirm:Boolean)->Unit
) :
    BaseFullScreenDialog<DialogOkBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Each string replaces the layout's own text only when StringUtils.isNotEmpty accepts it,
        // so an empty argument keeps the text the layout defines.
        if (StringUtils.isNotEmpty(title)){
            binding.tvTitle.text = title
        }

        if (StringUtils.isNotEmpty(content)){
            binding.tvContent.text = content
        }

        if (StringUtils.isNotEmpty(okStr)){
            binding.tvOk.text = okStr
        }

        if (StringUtils.isNotEmpty(cancelStr)){
            binding.tvCancel.text = cancelStr
        }

        // Dismisses before calling back, so the callback runs while the dialog is already closing.
        binding.tvOk.setOnClickListener {
            dismiss()
            callBack.invoke(true)
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
            callBack.invoke(false)
        }

    }

    override fun createBinding(): DialogOkBinding {
        return DialogOkBinding.inflate(layoutInflater)
    }

}
