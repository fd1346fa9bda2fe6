/*
 * Extends GameInfoResult.DataBean with two tip strings, an activity flag and an activity URL.
 */
package com.dalsalor.yiyuan.bean.main

import com.dalsalor.yiyuan.bean.details.GameInfoResult

data class SingleSpreadGameBean(
        var firstTips: String = "",
        var secondips: String = "",
        var hasActivity: Int = 0,
        var activityUrl: String = "") : GameInfoResult.DataBean() {

    /**
     * Any hasActivity value other than exactly 1 hides the tip.
     */
    fun showTip(): Boolean = hasActivity == 1
}
