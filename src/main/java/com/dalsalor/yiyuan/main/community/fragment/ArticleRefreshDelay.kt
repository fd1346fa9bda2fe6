/*
 * Clears the refresh layout's refreshing flag after 500 ms when type is 2, otherwise after 200 ms.
 */
package com.dalsalor.yiyuan.main.community.fragment

import kotlinx.coroutines.delay

internal suspend fun ArticleItemFragment.delayThenStopRefresh() {
    delay(if (this.type == 2) 500L else 200L)
    bindingStatic.refreshLayout.isRefreshing = false
}
