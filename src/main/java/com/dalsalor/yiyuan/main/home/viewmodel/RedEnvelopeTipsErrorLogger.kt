/*
 * Error callback for the tips request that only prints the stack trace.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

object RedEnvelopeTipsErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
