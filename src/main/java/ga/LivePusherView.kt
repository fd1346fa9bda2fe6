/*
 * Hosts a live pusher native view by loading the implementation the host registered under
 * "live-pusher" and handing create, update and destroy to it. onCreateView must run first: it
 * creates the implementation, converts the parameter map into LivePusherParams, and routes pusher
 * events through LivePusherCallback to the event channel. It also keeps the event handler that
 * onInvokeNativeViewTask drives. When nothing is registered, every call after creation does
 * nothing.
 */
package ga

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class LivePusherView : INativeView {

    /**
     * Set only when onCreateView finds a registered "live-pusher" class; otherwise it stays null.
     */
    @JvmField
    var livePusher: ILivePusher? = null
    /**
     * Created in onCreateView for the returned view; it is null when no implementation exists, so
     * task calls are dropped.
     */
    @JvmField
    var eventHandler: ILivePusher.EventHandler? = null

    override fun onCreateView(
        context: Context,
        params: ShowNativeViewParams,
        eventChannel: INativeView.EventChannel
    ): View {
        // The view must be created within FinAppHomeActivity; any other context throws
        // ClassCastException.
        val homeActivity = context as FinAppHomeActivity
        // Host-registered implementation class names, keyed by native view type
        val map = homeActivity.finAppletContainer.getRegisteredNativeViews()
        val clazz = map?.get("live-pusher")

        if (clazz != null) {
            // Reflection needs a public no-argument constructor, and the class must implement
            // ILivePusher or the cast throws.
            livePusher = Class.forName(clazz).newInstance() as ILivePusher
        }

        val view = livePusher?.let { lp ->
            val livePusherParams = gSon.fromJson(gSon.toJson(params.params), LivePusherParams::class.java)
            lp.onCreateLivePusher(context, livePusherParams, params, LivePusherCallback(eventChannel))
        }

        // When the implementation returns no view, a blank View is returned and the handler is
        // bound to it instead, so the host still has a view to lay out.
        return if (view == null) {
            val emptyView = View(context)
            eventHandler = livePusher?.onCreateEventHandler(context, params.nativeViewId, emptyView)
            emptyView
        } else {
            val eventId = params.nativeViewId
            eventHandler = livePusher?.onCreateEventHandler(context, eventId, view)
            view
        }
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        livePusher?.let { lp ->
            val map = params.params
            val livePusherParams =
                if (map != null && map.isNotEmpty()) {
                    gSon.fromJson(gSon.toJson(params.params), LivePusherParams::class.java)
                } else {
                    null
                }
            lp.onUpdateLivePusher(context, livePusherParams, params, view)
        }
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        livePusher?.onDestroyLivePusher(context, nativeViewId, view)
    }

    override fun onInvokeNativeViewTask(
        context: Context,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        nativeView: View,
        callback: INativeView.ICallback
    ) {
        // Each task name maps to the handler method of the same name and passes it the task data
        // and callback. An unlisted name is ignored, and its callback is never called.
        when (invokeNativeViewTaskParams.eventName) {
            "livePusherPlayBGM" -> eventHandler?.livePusherPlayBGM(invokeNativeViewTaskParams.data, callback)
            "livePusherSetMICVolume" -> eventHandler?.livePusherSetMICVolume(invokeNativeViewTaskParams.data, callback)
            "livePusherSetBGMVolume" -> eventHandler?.livePusherSetBGMVolume(invokeNativeViewTaskParams.data, callback)
            "livePusherStop" -> eventHandler?.livePusherStop(invokeNativeViewTaskParams.data, callback)
            "livePusherStopBGM" -> eventHandler?.livePusherStopBGM(invokeNativeViewTaskParams.data, callback)
            "livePusherStopPreview" -> eventHandler?.livePusherStopPreview(invokeNativeViewTaskParams.data, callback)
            "livePusherStart" -> eventHandler?.livePusherStart(invokeNativeViewTaskParams.data, callback)
            "livePusherStartPreview" -> eventHandler?.livePusherStartPreview(invokeNativeViewTaskParams.data, callback)
            "livePusherSwitchCamera" -> eventHandler?.livePusherSwitchCamera(invokeNativeViewTaskParams.data, callback)
            "livePusherPauseBGM" -> eventHandler?.livePusherPauseBGM(invokeNativeViewTaskParams.data, callback)
            "livePusherPause" -> eventHandler?.livePusherPause(invokeNativeViewTaskParams.data, callback)
            "livePusherResume" -> eventHandler?.livePusherResume(invokeNativeViewTaskParams.data, callback)
            "livePusherResumeBGM" -> eventHandler?.livePusherResumeBGM(invokeNativeViewTaskParams.data, callback)
            "livePusherToggleTorch" -> eventHandler?.livePusherToggleTorch(invokeNativeViewTaskParams.data, callback)
            "livePusherSnapshot" -> eventHandler?.livePusherSnapshot(invokeNativeViewTaskParams.data, callback)
        }
    }

    companion object

}
