/*
 * Reports an IM page view on entering a group chat. It combines the room's id, name and mute flag,
 * the NIM manager's chat-active flag, and a type name derived from the fragment's enterModel.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.manager.NimManager

/**
 * 分组进群上报
 * @param dataBean 群聊bean
 * @param fragment 聊天页面
 */
fun reportGroupEnter(dataBean: EnterChartBean.DataList, fragment: ChatRoomFragment) {
    // A null roomName is reported as an empty string.
    GGSMD.trackImPageView(
        dataBean.roomId, dataBean.roomName?:"",
        dataBean.mute,
        NimManager.getInstance().isChatActive,
        PreEnterRoomInfo.getPostEnterTypeName(fragment.enterModel))
}
