/*
 * Singleton factory returning a new plain Any on each call.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import kotlin.jvm.functions.Function0

object TokenNextReqFactory : Function0<Any> {

    override operator fun invoke() = Any()

}
