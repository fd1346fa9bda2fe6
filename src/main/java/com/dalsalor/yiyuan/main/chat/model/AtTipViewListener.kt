/*
 * Callback that takes a visibility flag and does nothing with it.
 */
package com.dalsalor.yiyuan.main.chat.model

object AtTipViewListener : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        // No action needed
    }

}
