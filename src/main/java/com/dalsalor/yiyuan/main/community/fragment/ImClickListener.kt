/*
 * Handles taps on the community chat entry: after a debounce and a login check, it opens the
 * selected community's group chat, hides the new-message badge and reports the click with a code
 * derived from the forum's current prompt. All state is read from the fragment at click time
 * (selectedCommunity, binding, forumTopVM), so the fragment must still be attached; when no
 * community is selected nothing past the login check happens.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.NumberUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ImClickListener(
    private val clickedView: View,
    private val debounceMillis: Long,
    private val fragment: CommunityForumFragment
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val current = System.currentTimeMillis()
        // A click passes only if more than debounceMillis have elapsed since the stored time, e.g.
        // with a 500 ms window, clicks at 1000 and 1300 drop the second; Checkable views always
        // pass.
        if (current - clickedView.getLastClickTime() > debounceMillis || clickedView is Checkable) {
            // Stamping the time before the work means a later exception still blocks repeats
            // inside the window.
            clickedView.setLastClickTime(current)
            clickedView as FrameLayout
            val context = fragment.requireContext()
            if (AppSessionHelper.checkLoginOrJump(context)) {
                //打开im
                fragment.selectedCommunity?.let { bean ->
                    NimEnterHelper.openGamersCircle(
                        fragment.requireContext(),
                        JumpEnterBean.createForTid(bean.tid, 0,2, NimEnterSourceType.OTHER)
                    )

                    //隐藏点击的红点
                    fragment.binding.tvNewMsg.run {
                        visibility = View.GONE
                        VdsAgent.onSetViewVisibility(this, View.GONE)
                    }

                    val promptType = fragment.forumTopVM.promptLiveData.value
                    // Maps the prompt to a report code: male 3, female 2, promote 4; otherwise the
                    // prompt's second value through NumberUtils.toIntOrZero, or 0 when that value
                    // is empty or there is no prompt.
                    val sex = when(promptType?.first) {
                        ChatGroupPromptType.SEX_TYPE_MALE -> 3
                        ChatGroupPromptType.SEX_TYPE_FEMALE -> 2
                        ChatGroupPromptType.PROMOTE -> 4
                        else -> if(StringUtils.isEmpty(promptType?.second)) 0 else NumberUtils.toIntOrZero(promptType?.second ?: 0)
                    }

                    //上报点击事件
                    GGSMD.reportCommunityImClick(
                        bean.communityId,
                        bean.gameId,
                        bean.circleId,
                        bean.roomId,
                        sex
                    )
                }

            }
        }
    }
}
