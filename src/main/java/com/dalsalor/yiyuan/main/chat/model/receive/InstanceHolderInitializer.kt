/*
 * Creates and returns a new ReceiverUtil instance every time it is invoked.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

internal object InstanceHolderInitializer : () -> ReceiverUtil {
    override fun invoke(): ReceiverUtil = ReceiverUtil()
}
