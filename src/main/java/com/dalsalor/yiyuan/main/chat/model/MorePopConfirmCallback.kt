package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.dialog.OKDialog
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 更多按钮
 * @param model 模型
 * @param message 消息
 */
class MorePopConfirmCallback(private val model: ChartReceiverModel,private val message: IMMessage) : OKDialog.OkDialogListener {
    /**
     * 确认
     */
    override fun onOk() {
        // Confirming adds the message's sender through the model; cancel does nothing.
        model.addTeamMemberOf(message)
    }

    /**
     * 取消
     */
    override fun onCancel() {
    }
}
