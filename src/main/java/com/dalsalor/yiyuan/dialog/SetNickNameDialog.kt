/*
 * Configures the shared input dialog with a 12-character single-line field and its own empty-input
 * message, forwarding accepted text to onConfirm; show() creates, displays and returns it in one
 * call.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * 修改昵称框：确认时把去掉首尾空白的新昵称交给回调（空昵称不提交）。
 */
class SetNickNameDialog(
    context: Context,
    name: String?,
    private val onConfirm: (String) -> Unit,
) : SimpleInputDialog(context, "修改昵称", name, "请输入昵称", 12, emptyTip = "昵称不能为空") {

    override fun onSubmit(text: String) {
        onConfirm(text)
    }

    companion object {
        @JvmStatic
        fun show(context: Context, name: String?, onConfirm: (String) -> Unit): SetNickNameDialog {
            val dialog = SetNickNameDialog(context, name, onConfirm)
            dialog.show()
            VdsAgent.showDialog(dialog)
            return dialog
        }
    }
}
