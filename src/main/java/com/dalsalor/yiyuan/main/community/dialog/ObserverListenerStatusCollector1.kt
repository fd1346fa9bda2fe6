/*
 * Passes each status from the view model's status flow to renderStatus, collecting it through
 * collectAtStarted on this dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.utils.extension.collectAtStarted

fun CommunityRewardDialog.observeInitialStatus(viewModel: CommunityRewardVM) =
    viewModel.status.collectAtStarted(this) {
        renderStatus(it)
    }
