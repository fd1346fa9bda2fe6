/*
 * Declares what an applet container's controller must offer: lifecycle callbacks (onStart through
 * onDestroy, onNewIntent, onActivityResult), loading, status and flag setters, and error and menu
 * display. It also hands out the downloader, the state loader and the JS bridge. Because it
 * extends OnEventListener, every implementer also receives those events.
 */
package com.syvonix.lib.applet.main.loader

import android.content.Intent
import android.webkit.ValueCallback
import com.syvonix.lib.applet.appletinfo.AppletDownloader
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.jsengine.ServiceView
import com.syvonix.lib.applet.main.event.FinAppletEventCallback
import com.growingio.android.sdk.instrumentation.Instrumented

internal interface ContainerController : OnEventListener{
    fun getEventCallback(): FinAppletEventCallback
    fun updateInfo(finStoreConfig: String, appConfig: String?)
    fun setFlag(stepFlag: String?, value: Boolean)
    fun setFlagEnabled(enabled: Boolean)
    /**
     * 更新状态
     */
    fun setStatus(state: Boolean, message: String)

    fun setLoading(state: Boolean)

    fun isLoading(): Boolean

    fun release()

    fun isRunning(): Boolean

    fun getDataManager(): AppletDownloader

    /**
     * Default arguments are evaluated on each call, so timeout defaults to the wall-clock
     * milliseconds at the moment of the call. appId and msgType default to null, and successFlag
     * defaults to false.
     */
    fun onFinAppletEvent(eventType: String, appId: String? = null, timeout: Long = System.currentTimeMillis(), successFlag: Boolean = false, msgType: Map<String, Any>? = null)

    /**
     * This type is the state package's AppletLoader, written fully qualified. FinAppletLoadEntry
     * reaches the same type through FinAppletLoader.finAppletStateManager.
     */
    fun getAppletLoader(): com.syvonix.lib.applet.main.state.AppletLoader

    fun refresh()

    fun isReady(): Boolean

    /**
     * js接口
     */
    fun getJsBridge(): ServiceView

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?)
    fun onDestroy()
    @Instrumented
    fun onNewIntent(mIntent: Intent)
    fun onPause()
    fun onResume()
    fun onStart()
    fun onStop()
    fun showError(finStoreError: Boolean, errorCode: Int, iconUrl: String, errorMsg: String)
    fun checkAppInfo(appTagString: FinAppInfo): Boolean
    fun updateMenu(visible: Boolean, isSettingMode: Boolean)
    fun onLoadResult(valid: Boolean, reason: Int, appRunningString: String, appTagString: String)
    fun applyAppInfo(finAppInfo: FinAppInfo)
    fun sendEvent(appId: String?, event: String?, msg: Int, data: ValueCallback<String>?)
    /**
     * block runs with the controller as its receiver. onFailed defaults to null, so a caller that
     * passes nothing supplies no failure callback.
     */
    fun runIfInitialized(block: ContainerController.() -> Unit, onFailed: (() -> Unit)? = null)
}
