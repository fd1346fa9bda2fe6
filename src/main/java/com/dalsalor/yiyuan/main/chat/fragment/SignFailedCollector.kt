/*
 * Shows a one-button dialog with the sign failure reason from each bean. The button label and
 * click action depend on whether the game package is installed, and the click is handed to
 * SignFailedDialogAction.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.app.Dialog
import com.dalsalor.yiyuan.bean.community.CommunitySignFailedBean
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.utils.AppUtils
import com.growingio.android.sdk.autoburry.VdsAgent

class SignFailedCollector(private val fragment: ChatCommunityFragment) {

    fun onSignFailed(bean: CommunitySignFailedBean) {
        // only game type 0 is checked for an installed package
        val isGameInstalled = bean.gameType == 0 && AppUtils.isAppInstalled(
            fragment.requireContext(), bean.packageName
        )
        // Any non-zero game type always gets the download label.
        val btnStr = if (isGameInstalled) "打开游戏" else "下载游戏"

        val dialog: Dialog = CommonDialog.Builder(fragment.requireContext())
            .setTitle("温馨提示")
            .setContent(bean.failedReason)
            .setPositive(btnStr, SignFailedDialogAction(isGameInstalled, bean, fragment)::onClick)
            .build()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }
}
