package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleViewModel
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

suspend fun CommunityDetailContentFragment.jumpToGamersCircle(gameData: GameInfoResult.DataBean, fromDialog: Boolean) {
    val roomId = NimEnterHelper.resolveRoomId(gameData.gameId)
    if (fromDialog) {
        CommunityDetailGioHelper.reportDetailLoad()
        // From a dialog, the detail is dismissed before the room opens; otherwise the swap comment
        // is fetched and reported when non-null.
        parent?.dismissCommunityDetail()
    } else {
        GamersCircleViewModel()
            .fetchSwapComment(roomId)
            ?.let {
                CommunityDetailGioHelper.reportRoomEnter(it.roomId, it.circleName)
            }
    }
    val enterBean = JumpEnterBean.createForGame(
        roomId,
        if (fromDialog) 1 else 0,
        0,
        NimEnterSourceType.OTHER
    )
    NimEnterHelper.openEnter(requireActivity(), enterBean)
}
