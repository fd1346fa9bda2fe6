package com.dalsalor.yiyuan.main.home.viewmodel

/**
 * Thin suspend wrapper that delegates directly to getRecommendCircleListSuspend.
 */
internal suspend inline fun MyViewModel.loadRecommendCircleList() {
    getRecommendCircleListSuspend()
}
