/*
 * Handles taps on the game info screen's collect button. After a throttle check and a login check,
 * it either requests one-click collection or, when the label shows something else, launches the
 * installed game. The button's current text decides which branch runs, and each branch reports its
 * own analytics event.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.PackageUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.norteria.kapaiougdt00.R
import app.util3.ToastUtil

class CollectButtonClickListener(private val targetView: View, private val interval: Long, private val fragment: GameInfoFragment,
                                 private val binding: FragmentGameInfoBinding) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val currentTime = System.currentTimeMillis()
        val lastTime = targetView.lastClickTime
        // A tap counts only if more than interval ms have passed since the time recorded on
        // targetView. For example, with interval 500, last 1000 and a tap at 1300, the tap is
        // dropped. Checkable views skip this check.
        if (currentTime - lastTime > interval || targetView is Checkable) {
            targetView.lastClickTime = currentTime
            val view = targetView as TextView
            if (AppSessionHelper.checkLoginOrJump(fragment.context)) {
                // The label doubles as state: only while it reads the one-key collect string does
                // a tap request collection.
                if (binding.includeGameInfo.gameinfoCouponGigt.tvReceive.text == fragment.getString(R.string.string_one_key_collect)) {
                    fragment.gameInfoVm.oneClickReceive(fragment.gameId)
                    GGSMD.reportDouble648ReceiveClick(fragment.gameId, fragment.gameName)

                } else {
                    // gameInfo may be null, and its packageName is passed on as is; a
                    // not-installed result shows a toast instead of launching.
                    if (!PackageUtils.isAppInstalled(fragment.requireContext(), fragment.gameInfo?.packageName)) {
                        ToastUtil.showMessageOnApp(fragment.getString(R.string.string_install_game_first))
                    } else {
                        PackageUtils.launchPackage(fragment.gameInfo?.packageName)
                    }

                    GGSMD.reportVoucherUsedClick(fragment.gameId, fragment.gameName)
                }
            }
        }
    }
}
