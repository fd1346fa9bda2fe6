/*
 * Collects the view model's status flow through collectAtStarted, like observeInitialStatus, and
 * hands each status to renderStatus.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.utils.extension.collectAtStarted

fun CommunityRewardDialog.observeStatus(viewModel: CommunityRewardVM) =
    viewModel.status.collectAtStarted(this) {
        renderStatus(it)
    }
