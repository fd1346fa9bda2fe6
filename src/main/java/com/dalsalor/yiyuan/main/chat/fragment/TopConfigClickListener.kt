package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Opens the game of the circle's header, ignoring repeat clicks on clickedView within minInterval
 * milliseconds; a gameId of 0 means there is no game, so nothing opens.
 */
class TopConfigClickListener(
    private val clickedView: View,
    private val minInterval: Long,
    private val fragment: ChatCommunityFragment,
    private val config: CommunityTopConfigBean
) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        val now = System.currentTimeMillis()
        if (now - clickedView.getLastClickTime() > minInterval || clickedView is Checkable) {
            clickedView.setLastClickTime(now)
            if (config.gameId != 0) {
                GameInfoActivity.jumpSimple(fragment.requireActivity(), config.gameId, fragment.pageTrackData())
            }
        }
    }
}
