package com.dalsalor.yiyuan.main.home.viewmodel

/**
 * Thin suspend wrapper that delegates directly to getModule.
 */
internal suspend inline fun MyViewModel.getMyCircleList23() {
    getModule()
}
