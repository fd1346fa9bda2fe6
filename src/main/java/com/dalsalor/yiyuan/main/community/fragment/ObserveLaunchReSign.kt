package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.utils.extension.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Opens the sign page in re-sign mode on every emission while the owner is at least in minActiveState.
internal fun <T> CommunityForumFragment.observeLaunchReSign(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<T>
) {
    owner.lifecycleScope.launch {
        // Collection stops when the owner drops below minActiveState and restarts from scratch
        // when it comes back.
        owner.lifecycle.repeatOnLifecycle(minActiveState) {
            // The emitted value is ignored; any emission, including repeats, opens the page again.
            flow.collectLatest {
                openSignPage(true)
            }
        }
    }
}
