/*
 * Hosts a camera native view by loading the implementation the host registered under "camera" and
 * handing the view lifecycle to it. onCreateView must run first: it creates the implementation,
 * routes its events through CameraCallback to the event channel, and stores the event handler that
 * onInvokeNativeViewTask later uses. When no class is registered, every call after creation does
 * nothing.
 */
package ga

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ICamera
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class CameraView : INativeView {


    /**
     * Stays null when no "camera" class is registered, which turns every later call into a no-op.
     */
    @JvmField
    var camera: ICamera? = null
    @JvmField
    var eventHandler: ICamera.EventHandler? = null

    override fun onCreateView(
        context: Context,
        params: ShowNativeViewParams,
        eventChannel: INativeView.EventChannel
    ): View {
        // Throws ClassCastException unless the context is FinAppHomeActivity.
        val homeActivity = context as FinAppHomeActivity
        // Host-registered implementation class names, keyed by native view type
        val map = homeActivity.finAppletContainer.getRegisteredNativeViews()
        val clazz = map?.get("camera")

        if (clazz != null) {
            // The registered class needs a public no-argument constructor and must implement
            // ICamera; otherwise reflection or the cast throws here.
            camera = Class.forName(clazz).newInstance() as ICamera
        }

        val view = camera?.let { cam ->
            val cameraParams = gSon.fromJson(gSon.toJson(params.params), CameraParams::class.java)
            cam.onCreateCamera(context, cameraParams, params, CameraCallback(eventChannel))
        }

        // When the implementation returns no view, a blank View stands in, so the host still gets
        // a view and the event handler is still built against it.
        return if (view == null) {
            val emptyView = View(context)
            eventHandler = camera?.onCreateEventHandler(context, params.nativeViewId, emptyView)
            emptyView
        } else {
            eventHandler = camera?.onCreateEventHandler(context, params.nativeViewId, view)
            view
        }
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        camera?.let { cam ->
            val map = params.params
            val cameraParams =
                if (map != null && map.isNotEmpty()) {
                    gSon.fromJson(gSon.toJson(params.params), CameraParams::class.java)
                } else {
                    null
                }
            cam.onUpdateCamera(context, cameraParams, params, view)
        }
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        camera?.onDestroyCamera(context, nativeViewId, view)
    }

    override fun onInvokeNativeViewTask(
        context: Context,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        nativeView: View,
        callback: INativeView.ICallback
    ) {
        // An unknown event name matches no branch, and its callback is never called; the same
        // holds for every name while eventHandler is null.
        when (invokeNativeViewTaskParams.eventName) {
            "cameraFrameListenerStart" -> eventHandler?.cameraFrameListenerStart(
                invokeNativeViewTaskParams.data,
                callback
            )
            "cameraFrameListenerStop" -> eventHandler?.cameraFrameListenerStop(
                invokeNativeViewTaskParams.data,
                callback
            )
            "startCameraRecord" -> eventHandler?.startCameraRecord(
                invokeNativeViewTaskParams.data,
                callback
            )
            "stopCameraRecord" -> eventHandler?.stopCameraRecord(
                invokeNativeViewTaskParams.data,
                callback
            )
            "takeCameraPhoto" -> eventHandler?.takeCameraPhoto(
                invokeNativeViewTaskParams.data,
                callback
            )
            "setCameraZoom" -> eventHandler?.setCameraZoom(
                invokeNativeViewTaskParams.data,
                callback
            )
        }
    }

}
