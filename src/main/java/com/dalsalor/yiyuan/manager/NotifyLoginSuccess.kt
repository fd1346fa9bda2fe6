/*
 * Tells the manager's login listener, if any, that login succeeded.
 */
package com.dalsalor.yiyuan.manager

fun notifyLoginSuccess(manager: NimManager) {
    NimManager.getLoginListener(manager)?.onSuccess()
}
