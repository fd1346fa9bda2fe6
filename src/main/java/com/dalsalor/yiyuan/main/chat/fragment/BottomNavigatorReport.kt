/*
 * Reports a click on a bottom navigator entry, pairing the current NIM room's id and name with
 * that entry's jump URL.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.manager.NimManager

/**
 * 底部导航上报
 * @param bean 底部导航bean
 */
fun reportBottomNavigatorClick(bean: ImGroupBottomNavigatorBean) {
    GGSMD.reportOneMinGameView(
        NimManager.getInstance().roomId,
        NimManager.getInstance().roomName,
        bean.jumpUrl
    )
}
