/*
 * Supplies a new, empty list of IMMessage objects every time it is invoked.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.msg.model.IMMessage

internal object ChangeItemsInitializer : () -> ArrayList<IMMessage> {
    override fun invoke(): ArrayList<IMMessage> = arrayListOf()
}
