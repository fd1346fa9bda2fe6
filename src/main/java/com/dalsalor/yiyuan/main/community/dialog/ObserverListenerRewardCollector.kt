package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.utils.extension.collectAtStarted

// Passes the rewarded post to the callback and closes the dialog.
fun CommunityRewardDialog.observeReward(viewModel: CommunityRewardVM) =
    viewModel.reward.collectAtStarted(this) {
        // When onSuccess is null, the callback is skipped but the dialog still closes.
        onSuccess?.invoke(it)
        // Dismissing even after the state is saved avoids an IllegalStateException.
        dismissAllowingStateLoss()
    }
