/*
 * Shows a reminder dialog for each sign-in failure event, collecting inside yyRepeatOnLifecycle
 * for the given state. For each event it decides whether to offer opening or downloading the game,
 * records a tracking event, and wires the positive button to SignFailedClickListener.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.community.CommunitySignFailedBean
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.AppPackageUtils
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class SignFailedLifecycle(private val owner: LifecycleOwner, private val state: Lifecycle.State, private val flow: Flow<CommunitySignFailedBean>, private val fragment: CommunityForumFragment) {
    suspend operator fun invoke() {
        owner.lifecycle.yyRepeatOnLifecycle(state) {
            flow.collectLatest {
                // 签到失败事件
                val gameType = it.gameType == 0 && AppPackageUtils.isAppInstalled(fragment.requireContext(), it.packageName)
                val leftText = if (gameType) "打开游戏" else "下载游戏"
                // 埋点
                GGSMD.reportCircleSignInClick(fragment.selectedCommunity?.communityId
                    ?: 0, fragment.topConfig?.communityType ?: 0, 0, if (gameType) 3 else 1, fragment.chatViewModelOf().signConfigFlow.value.signRedPoint)
                val dialog = CommonDialog.Builder(fragment.requireContext())
                    .setTitle("温馨提示")
                    .setContent(it.failedReason)
                    .setPositive(leftText, SignFailedClickListener(gameType, it, fragment))
                    .build()
                dialog.show()
                VdsAgent.showDialog(dialog)
            }
        }
    }

}
