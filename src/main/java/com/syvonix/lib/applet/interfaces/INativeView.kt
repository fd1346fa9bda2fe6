package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.ShowNativeViewParams

/**
 * A native component a page shows over itself (showNativeView): it makes its view, takes the
 * page's updates and tasks, and sends its events back through the [EventChannel].
 * Implementations are made by reflection (a public no-argument constructor).
 */
interface INativeView {

    fun onCreateView(context: Context, params: ShowNativeViewParams, eventChannel: EventChannel): View

    fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View)

    fun onInvokeNativeViewTask(
        context: Context,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        nativeView: View,
        callback: ICallback
    )

    fun onDestroyView(context: Context, nativeViewId: String, view: View)

    /** Events of the view for the page (the view's id is added on the way). */
    interface EventChannel {
        fun send(eventName: String, detail: Map<String, Any>)
    }

    /** The answer of one task. */
    interface ICallback {
        fun onSuccess(data: Map<String, Any>)
        fun onFail(data: Map<String, Any>)
    }
}
