/*
 * Decorates an optional IAppletLifecycleCallback. Each lifecycle event is first forwarded to the
 * wrapped callback, if one exists. It is then reported through CrossProcessInvoke.invokeAppletFun
 * with the matching AppletStatus typeName and the appId. onResume also sends a payDialogResume
 * call before both of those steps. Only onCreate, onDestroy, onPause, onResume and onStop write a
 * log line.
 */
package com.game.sdk.obvinex.lifecyle

import android.util.Log
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback
import com.game.sdk.utils.CrossProcessInvoke
import com.game.sdk.utils.LifecycleShortCutUtils

/**
 * The wrapped callback defaults to null, and in that case only the cross-process status calls run.
 */
class WebLifeCycle constructor(
    private val obviNexLifecycleCallback: IAppletLifecycleCallback? = null,
) : IAppletLifecycleCallback {

    override fun onCreate(appId: String) {
        Log.e("webLifeCycle", "onCreate")
        obviNexLifecycleCallback?.onCreate(appId)
        CrossProcessInvoke.invokeAppletFun(LifecycleShortCutUtils.AppletStatus.ON_CREATE.typeName,appId)
    }

    override fun onDestroy(appId: String) {
        Log.e("webLifeCycle", "onDestroy")
        obviNexLifecycleCallback?.onDestroy(appId)
        CrossProcessInvoke.invokeAppletFun(LifecycleShortCutUtils.AppletStatus.ON_DESTROY.typeName,appId)
    }

    override fun onFailure(appId: String, errMsg: String) {
        obviNexLifecycleCallback?.onFailure(appId, errMsg)
        // errMsg reaches only the wrapped callback; the cross-process call carries just the status
        // name and the appId.
        CrossProcessInvoke.invokeAppletFun(LifecycleShortCutUtils.AppletStatus.ON_FAILURE.typeName,appId)
    }

    override fun onInitComplete(appId: String) {
        obviNexLifecycleCallback?.onInitComplete(appId)
        CrossProcessInvoke.invokeAppletFun(LifecycleShortCutUtils.AppletStatus.ON_INIT_COMPLETE.typeName,appId)
    }

    override fun onPause(appId: String) {
        Log.e("webLifeCycle", "onPause")
        obviNexLifecycleCallback?.onPause(appId)
        CrossProcessInvoke.invokeAppletFun(LifecycleShortCutUtils.AppletStatus.ON_PAUSE.typeName,appId)
    }

    override fun onResume(appId: String) {
        Log.e("webLifeCycle", "onResume,appId=${appId}")
        // Sent first, ahead of the wrapped callback and the ON_RESUME status, so the
        // payDialogResume handler is notified before either of them.
        CrossProcessInvoke.invokeAppletFun("payDialogResume",appId)
        obviNexLifecycleCallback?.onResume(appId)
        CrossProcessInvoke.invokeAppletFun(LifecycleShortCutUtils.AppletStatus.ON_RESUME.typeName,appId)
    }

    override fun onStart(appId: String) {
        obviNexLifecycleCallback?.onStart(appId)
        CrossProcessInvoke.invokeAppletFun(LifecycleShortCutUtils.AppletStatus.ON_START.typeName,appId)
    }

    override fun onStop(appId: String) {
        obviNexLifecycleCallback?.onStop(appId)
        Log.e("webLifeCycle", "onStop")
        CrossProcessInvoke.invokeAppletFun(LifecycleShortCutUtils.AppletStatus.ON_STOP.typeName,appId)
    }
}
