/*
 * Supplies a new, empty HashMap from string keys to IMMessage each time it is invoked.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

internal object ShowTimeItemsMapFactory : Function0<java.util.HashMap<String, com.netease.nimlib.sdk.msg.model.IMMessage>> {
    override fun invoke(): java.util.HashMap<String, com.netease.nimlib.sdk.msg.model.IMMessage> {
        return hashMapOf()
    }
}
