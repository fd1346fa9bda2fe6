/*
 * Handles the result of sending a chat message and updates the shared input model in each case.
 * Both failure paths first clear the model's sending flag. An exception shows a generic system
 * error. A failure code shows a mute notice for a muted team, or else the error string with the
 * code, and then deletes the local message. Success advances the question helper, notifies
 * observers with the message, and resets the at records, the input state and the game info.
 */
package com.dalsalor.yiyuan.main.chat.model

import app.util3.MessageUtil
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

class SendMessageCallback(
    private val message: IMMessage,
    private val model: ChartInputModel
) : RequestCallback<Void> {

    override fun onException(e: Throwable?) {
        ChartInputModel.setSending(model,false)
        AppLogUtil.logDebug(
            "NimManager",
            "发送失败 code:${e?.printStackTrace()}"
        )

        MessageUtil.showMessageRes(R.string.string_nim_system_error)
    }

    override fun onFailed(i: Int) {
        ChartInputModel.setSending(model,false)
        if (ReceiverUtil.instance.isTeamMuted(
                ChartInputModel.getSessionId(model),
                ChartInputModel.getSessionType(model)
            )
        ) {
            StringExt.showToast(ResExpFun.getStringById(R.string.string_group_away_mute))
            // Returning here keeps the local message when the team is muted, so it is not deleted.
            return
        }
        StringExt.showToast(ResExpFun.getStringById(R.string.string_nim_code_error)
                .plus(i))
        NimManager.getInstance().deleteLocalMessage(message)
    }

    override fun onSuccess(v: Void?) {
        QuestionHelper.instance.switchCurrentMessage()
        ReceiverUtil.instance.notifyObservers(message)
        ChartInputModel.flushAtRecords(model)
        ChartInputModel.resetInputState(model)
        ChartInputModel.setGameInfo(model,null)
    }

}
