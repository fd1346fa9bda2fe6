/*
 * Handles a tap on a sender's avatar. It resolves the sender's account to an openid through the
 * view model, opens that user's personal centre and records a click event with the user's display
 * traits. A failed lookup shows the server's message instead.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.text.TextUtils
import app.util3.MessageUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 进入用户信息页面聊天页面
 */
internal suspend fun ChartReceiverModel.onHeadClick(message: IMMessage, userBean: MessageUserBean) {
    val result = viewModel.getOpenIdByAccId(message.fromAccount)
    if (result.isSuccess()) {
        // A successful result with null data does nothing: it neither navigates nor shows an
        // error.
        result.data?.let {
            PersonalCenterActivity.start(fragment.requireActivity(), it.openid)
            GGSMD.trackGroupUserClick(
                currentAccount, currentTid, it.openid,
                userBean.userName,
                userBean.nickName,
                !TextUtils.isEmpty(userBean.officialImg),
                !TextUtils.isEmpty(userBean.frameImg),
                userBean.isDressBubble
            )
        }
    } else {
        MessageUtil.showMessage(result.message)
    }
}
