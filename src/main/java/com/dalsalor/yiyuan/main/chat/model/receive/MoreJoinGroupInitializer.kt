/*
 * Returns a newly created empty IMMessage list whenever this factory is invoked.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.msg.model.IMMessage

internal object MoreJoinGroupInitializer : () -> ArrayList<IMMessage> {
    override fun invoke(): ArrayList<IMMessage> = arrayListOf()
}
