package com.dalsalor.yiyuan.main.community.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper

object RefreshLoadStateHandler : (CombinedLoadStates) -> Unit {

    override fun invoke(it: CombinedLoadStates) {
        // A refresh ending in NotLoading or LoadState.Error dismisses the loading dialog.
        if (it.refresh is LoadState.NotLoading || it.refresh is LoadState.Error) {
            LoadingFullDialogHelper.instance.dismissLoading()
        }
    }
}
