/*
 * Shows a CommunitySignDialog for a sign result pair, passing the pair's first item as the sign
 * info and its second list unchanged.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.app.Dialog
import com.dalsalor.yiyuan.bean.community.CommunitySignInfoBean
import com.dalsalor.yiyuan.main.community.dialog.CommunitySignDialog
import com.growingio.android.sdk.autoburry.VdsAgent

class SignResultCollector(private val fragment: ChatCommunityFragment) {

    fun onSignResult(pair: Pair<CommunitySignInfoBean, List<*>>) {
        // A missing top config or community type falls back to 0.
        val communityType = fragment.getTopConfigOf()?.communityType ?: 0
        val commSignInfo = pair.first
        val dialog: Dialog = CommunitySignDialog(fragment.requireContext(), fragment.commentIdOf, communityType, commSignInfo, pair.second)
        dialog.show()
        VdsAgent.showDialog(dialog)
    }
}
