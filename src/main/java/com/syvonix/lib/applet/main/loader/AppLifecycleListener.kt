/*
 * Callback contract with one method per app lifecycle stage, each given the FinAppInfo of the
 * affected app; this interface itself fixes no order among the calls.
 */
package com.syvonix.lib.applet.main.loader

import com.syvonix.lib.applet.client.FinAppInfo

interface AppLifecycleListener {
    fun onAppStart(finAppInfo: FinAppInfo)
    fun onAppResume(finAppInfo: FinAppInfo)
    fun onAppPause(finAppInfo: FinAppInfo)
    fun onAppPrepare(finAppInfo: FinAppInfo)
    fun onAppUpdate(finAppInfo: FinAppInfo)
    fun onAppStop(finAppInfo: FinAppInfo)
    fun onAppReady(finAppInfo: FinAppInfo)
    fun onAppRelease(finAppInfo: FinAppInfo)
    fun onAppClose(finAppInfo: FinAppInfo)
}
