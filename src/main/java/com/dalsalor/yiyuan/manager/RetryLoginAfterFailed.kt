/*
 * Suspends five seconds, then retries the NimManager login using the app context.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.app.BTApp
import kotlinx.coroutines.delay

suspend fun retryLoginAfterFailed(manager: NimManager) {
    delay(5000)
    NimManager.retryLogin(manager, BTApp.getContext())
}
