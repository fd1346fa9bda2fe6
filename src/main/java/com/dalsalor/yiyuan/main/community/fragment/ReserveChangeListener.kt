/*
 * Keeps a game's reserve state in sync. Each change is written to the bean, and the download
 * button gets state 10 when reserve is 1, otherwise 9.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.details.GameInfoResult
import listener.ReserveStateCallback

internal class ReserveChangeListener(private val bean: GameInfoResult.DataBean, private val fragment: CommunityDetailContentFragment) :
    ReserveStateCallback {
    override fun onReserveStateChanged(reserve: Int) {
        bean.reserve = reserve
        if (reserve == 1) {
            fragment.mBinding.downloadButton.setState(10)
        } else {
            fragment.mBinding.downloadButton.setState(9)
        }
    }
}
