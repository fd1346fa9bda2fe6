package com.dalsalor.yiyuan.utils

/**
 * Holds one pending callback (for example an action waiting for login); cleared with null.
 */
class CallbackHelper private constructor() {

    var callback: Runnable? = null
        private set

    fun setCallback(callback: Runnable?) {
        this.callback = callback
    }

    companion object {
        val instance: CallbackHelper by lazy { CallbackHelper() }
    }
}
