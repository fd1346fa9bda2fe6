/*
 * Disposes the held Rx Disposable whenever it is invoked; the throwable, which may be null, is
 * never read, so every call just disposes.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import io.reactivex.disposables.Disposable
import kotlin.jvm.functions.Function1

internal class MyViewModelEmoReplyCancelHandler(private val disposable: Disposable) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        disposable.dispose()
    }
}
