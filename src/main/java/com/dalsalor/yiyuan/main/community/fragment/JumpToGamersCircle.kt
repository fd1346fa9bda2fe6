package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

/**
 * Opens the game's circle. From the detail dialog the dialog closes first and the circle opens on
 * its posts page (1); from the full page the room entry is reported and the chat page (0) opens.
 */
fun CommunityDetailContentFragment.jumpToGamersCircle(gameData: GameInfoResult.DataBean, fromDialog: Boolean) {
    if (fromDialog) {
        host?.dismissCommunityDetail()
    } else {
        CommunityDetailGioHelper.reportRoomEnter(gameData.gameId.toString(), gameData.gameName ?: "")
    }
    val enterBean = JumpEnterBean.createForGame(
        gameData.gameId,
        if (fromDialog) 1 else 0,
        0,
        NimEnterSourceType.OTHER
    )
    NimEnterHelper.openGamersCircle(requireActivity(), enterBean)
}
