/*
 * Produces a new, empty list of ReceiverUtil.MessageObserver on every invocation.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

internal object SendObserverInitializer : () -> ArrayList<ReceiverUtil.MessageObserver> {
    override fun invoke(): ArrayList<ReceiverUtil.MessageObserver> = arrayListOf()
}
