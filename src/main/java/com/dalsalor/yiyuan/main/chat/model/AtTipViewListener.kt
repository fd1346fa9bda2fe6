package com.dalsalor.yiyuan.main.chat.model

/**
 * Callback for @-tip visibility changes; the flag is ignored.
 */
object AtTipViewListener : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // No action needed
    }

}
