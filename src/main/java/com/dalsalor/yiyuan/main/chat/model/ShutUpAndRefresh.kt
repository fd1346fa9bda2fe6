/*
 * Mutes an account for a given time and records a tracking event.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.common.utils.GGSMD

//禁言和刷新
suspend fun ChartReceiverModel.shutUpAndRefresh(account: String, time: Long) {

    //设置禁言状态
    var setMute = viewModel.setMuteStatus(teamId, account, 1, time)
    // The local mute is applied only if the request succeeded, the target is the current account
    // and showFlag holds a value.
    if (setMute && account == accountId && viewModel.showFlag.get() != null) {
        muteUserOf(time)
    }
    //埋点
    GGSMD.trackImForbiddenTimePopupClick(currentTid, currentAccount, time)
}
