/*
 * Hands this Disposable to RxBus, registered under the given grouping key object.
 */
package com.dalsalor.yiyuan.utils

import io.reactivex.disposables.Disposable

/**
 * 把当前Disposable交给RxBus，按disposable分组统一管理
 */
fun Disposable.bindDisposable(disposable: Any){
    RxBus.util.register(disposable, this)
}
