/*
 * Swallows any error from its request, so a failure there leaves its data unchanged.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

internal object GameInfoVMGetGift648InfoErrorHandler : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // errors are ignored
    }
}
