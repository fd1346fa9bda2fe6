/*
 * Shows the navigator 800 ms later, but only if the chat page state is exactly false when called.
 */
package com.dalsalor.yiyuan.main.community.fragment

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.scheduleNavigatorVisible(
    fragment: ArticleItemFragment,
    navigatorTime: Ref.LongRef
) {
    // A null or true state both return early.
    if (fragment.chatViewModel.pageState().value != false) {
        return
    }

    delay(800L)
    if (navigatorTime.element == 0L && isActive) {
        fragment.changeNavigatorStatic(true)
    }
}
