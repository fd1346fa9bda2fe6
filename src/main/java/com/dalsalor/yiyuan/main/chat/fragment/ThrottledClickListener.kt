/*
 * Throttles clicks, then opens GameInfoActivity for the fragment's commentBean game; the throttle
 * time is read and written on clickedView, not on the view passed to onClick.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import android.widget.Checkable

import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ThrottledClickListener(
    private val clickedView: View,
    private val minInterval: Long,
    private val fragment: ChatCommunityFragment
) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        val t0 = System.currentTimeMillis()
        // With minInterval 500, a click at 1600 after one at 1000 passes, one at 1400 doesn't;
        // Checkable views always pass.
        if (t0 - clickedView.getLastClickTime() > minInterval
            || clickedView is Checkable
        ) {

            clickedView.setLastClickTime(t0)
            // clickedView must be a RoundImageView or this cast throws ClassCastException.
            val beClickedView = clickedView as RoundImageView
            fragment.commentBean?.run {
                if (gameId != 0){
                    // gameId 有效时才跳转
                    GameInfoActivity.jumpSimple(
                        fragment.requireActivity(),
                        gameId,
                        fragment.pageTrackData()
                    )
                }
            }
        }
    }
}
