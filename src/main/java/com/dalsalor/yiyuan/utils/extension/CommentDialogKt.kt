/*
 * Configures and shows a reply CommentDialog: it sets the hint, dialog id and panel type, installs
 * a commit listener that rejects empty submissions and one that persists the chat-room checkbox,
 * then shows the dialog.
 */
package com.dalsalor.yiyuan.utils.extension

import common.AppKeys
import app.util3.ToastUtil
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.utils.MmkvPrefs

fun CommentDialog.showCommentDialog(panelType: Int, name: String?, dialogId: String?, isShowShareBox: Boolean, listener: ((commitBean: CommentDialog.CommitBean)->Unit)?) {
    // Calling again while visible does nothing, so the listeners from the first call stay in
    // place.
    if (isShowing) {
        return
    }
    val nameStr = if (name.isNullOrEmpty()) {
        "回复该用户"
    } else {
        "回复@$name"
    }
    setDialogId(dialogId ?: "")
    setPanelType(panelType)
    setHint(nameStr)
    applySubItemContent(isShowShareBox, false, "同步到群聊频道")
    setCommitListener(object: CommentDialog.CommitListener{
        override fun onCommit(commitBean: CommentDialog.CommitBean) {
            val content = commitBean.content
            val imgList = commitBean.imgList
            // A submission with neither text nor images shows a toast and leaves the dialog open
            // with its input intact.
            if (content.isEmpty() && imgList.isEmpty()) {
                ToastUtil.show(context, "请输入内容")
                return
            }
            // Input is cleared and the dialog dismissed before the caller's listener runs.
            clearInput()
            dismiss()
            listener?.invoke(commitBean)
        }
    })
    setCheckedListener(object: CommentDialog.CheckedListener{
        override fun onChecked(isSendToChatRoom: Boolean) {
            MmkvPrefs.putBoolean(AppKeys.sendToChatRoomKey, isSendToChatRoom)
        }
    })
    show()
}
