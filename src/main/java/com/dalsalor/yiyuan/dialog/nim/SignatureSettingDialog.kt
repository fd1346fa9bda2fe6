/*
 * Configures the shared input dialog as a multi-line field of at most 30 characters that accepts
 * empty text, and forwards the trimmed result to onConfirm.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import com.dalsalor.yiyuan.dialog.SimpleInputDialog

/**
 * 个性签名编辑框：带入当前签名，确认时把新签名（可为空，表示清空）交给 [onConfirm]。
 * 弹框不自行提交请求，结果由调用方的观察者处理。
 */
class SignatureSettingDialog(
    context: Context,
    signature: String?,
    private val onConfirm: (String) -> Unit,
) : SimpleInputDialog(context, "个性签名", signature, "介绍一下自己吧", 30, multiLine = true, allowEmpty = true) {

    override fun onSubmit(text: String) {
        onConfirm(text)
    }
}
