package com.dalsalor.yiyuan.main.community.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper

object RefreshLoadStateHandler : (CombinedLoadStates) -> Unit {

    override fun invoke(it: CombinedLoadStates) {
        // Only NotLoading dismisses; a refresh ending in LoadState.Error leaves the loading dialog
        // up.
        if (it.refresh is LoadState.NotLoading) {
            LoadingFullDialogHelper.instance.dismissLoading()
        }
    }
}
