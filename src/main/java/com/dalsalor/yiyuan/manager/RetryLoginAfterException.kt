/*
 * Waits five seconds, then has NimManager retry login with the app context.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.app.BTApp
import kotlinx.coroutines.delay

suspend fun retryLoginAfterException(manager: NimManager) {
    delay(5000)
    NimManager.retryLogin(manager, BTApp.getContext())
}
