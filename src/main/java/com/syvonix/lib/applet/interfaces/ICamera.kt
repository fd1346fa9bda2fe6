/*
 * Declares the camera view a host supplies. The container creates the view with a Callback,
 * updates and destroys it by its view, and asks for an EventHandler that runs the page's tasks on
 * it.
 */
package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.model.ShowNativeViewParams

/** The implementation of a same-layer <camera> the host registers for the type "camera". */
interface ICamera {

    fun onCreateCamera(context: Context, params: CameraParams?, showParams: ShowNativeViewParams, callback: Callback): View

    fun onUpdateCamera(context: Context, params: CameraParams?, showParams: ShowNativeViewParams, view: View)

    fun onDestroyCamera(context: Context, nativeViewId: String, view: View)

    fun onCreateEventHandler(context: Context, nativeViewId: String, view: View): EventHandler

    /**
     * Events the camera reports back to the page: a scanned code, an error, the end of
     * initialisation and a stop.
     */
    interface Callback {
        fun onScanCode(params: Map<String, Any>)
        fun onError()
        fun onInitDone(params: Map<String, Any>)
        fun onStop()
    }

    /**
     * One method per page task; each takes the task's data, which may be null, and answers through
     * INativeView.ICallback.
     */
    interface EventHandler {
        fun cameraFrameListenerStart(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun cameraFrameListenerStop(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun startCameraRecord(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun stopCameraRecord(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun takeCameraPhoto(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun setCameraZoom(data: Map<String, Any>?, callback: INativeView.ICallback)
    }
}
