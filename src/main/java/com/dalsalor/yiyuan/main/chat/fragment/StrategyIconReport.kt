/*
 * Reports that the strategy icon was shown, tagged with the current NIM room's id and name; the
 * game card observer calls it after a show animation.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.manager.NimManager

/**
* 游戏图标曝光上报
*/
fun reportStrategyIconExposure() {
    GGSMD.reportStrategyIconExpose(
        NimManager.getInstance().roomId,
        NimManager.getInstance().roomName
    )
}
