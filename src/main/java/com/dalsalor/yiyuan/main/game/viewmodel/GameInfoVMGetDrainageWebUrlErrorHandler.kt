/*
 * Swallows any error from its request, so a failure there leaves the screen unchanged.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

internal object GameInfoVMGetDrainageWebUrlErrorHandler : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // errors are ignored
    }
}
