/*
 * Resolves a message's sender to a team member and @-mentions them in the input box, or shows an
 * error toast when either lookup yields null.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import app.util3.MessageUtil

suspend fun ChartReceiverModel<GamersCircleFragment>.autoAddAit(message: IMMessage) {
    val userInfo = ReceiverUtil.instance.awaitUserInfo(message.fromAccount)
    userInfo?.let { nimInfo ->
        getMemberInfo(tid, nimInfo)?.let {
            inputModel.onAtMember(it, true)
            // The early return skips the error toast.
            return
        }
    }
    MessageUtil.showMessageRes(R.string.string_error_long_click_ait)
}
