/*
 * Creates a fresh empty IMMessage list on each call, acting as a factory.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.msg.model.IMMessage

internal object GoneJoinNotificationInitializer : () -> ArrayList<IMMessage> {
    override fun invoke(): ArrayList<IMMessage> = arrayListOf()
}
