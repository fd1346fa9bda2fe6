/*
 * Returns a new, empty, mutable message list each time it is invoked.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.netease.nimlib.sdk.msg.model.IMMessage

object EmptyMessageList : Function0<ArrayList<IMMessage>> {
    override fun invoke(): ArrayList<IMMessage> {
        return arrayListOf()
    }
}
