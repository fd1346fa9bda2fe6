package com.dalsalor.yiyuan.main.home.viewmodel

/**
 * Thin suspend wrapper that delegates directly to loadModule.
 */
internal suspend inline fun MyViewModel.getMyCircleList23() {
    loadModule()
}
