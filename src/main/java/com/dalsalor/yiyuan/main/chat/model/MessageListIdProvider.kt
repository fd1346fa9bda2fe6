/*
 * Function object that always returns the message list view's resource id.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.norteria.kapaiougdt00.R

object MessageListIdProvider : () -> Int {

    override fun invoke(): Int {
        return R.id.messageListView
    }

}
