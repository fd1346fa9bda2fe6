/*
 * Declares the live-pusher view a host supplies. The container creates the view with a Callback,
 * updates and destroys it by its view, and asks for an EventHandler that runs the page's tasks on
 * it. Besides the view, the implementation exposes its current params and state, keeps boolean
 * flags by key, and is told when the page pauses or resumes.
 */
package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.ShowNativeViewParams

/**
 * The implementation of a <live-pusher> (camera to live stream) the host registers for the type
 * "live-pusher". Its onStateChange with "onPusherPermissionComplete" ends the insertion. States as
 * the page knows them (e.g. 32 pushing, 34 ready to push).
 */
interface ILivePusher {

    /**
     * Builds the pusher view from the page's params, which may be null, and the placement in
     * showParams; its events go to the callback.
     */
    fun onCreateLivePusher(context: Context, params: LivePusherParams?, showParams: ShowNativeViewParams, callback: Callback): View

    fun onUpdateLivePusher(context: Context, params: LivePusherParams?, showParams: ShowNativeViewParams, view: View)

    fun onDestroyLivePusher(context: Context, nativeViewId: String, view: View)

    fun onCreateEventHandler(context: Context, nativeViewId: String, view: View): EventHandler

    /**
     * The params the pusher currently runs with, or null when it has none.
     */
    val livePusherParams: LivePusherParams?

    val state: Int

    /**
     * Paired with onPagePause, which takes the same lifecycle flag.
     */
    fun onPageResume(lifecycle: Boolean)

    fun onPagePause(lifecycle: Boolean)

    fun getBooleanValue(key: String): Boolean

    fun setBooleanValue(key: String, value: Boolean)

    /**
     * Events the pusher reports back to the page: state, network status, errors, audio volume, and
     * the start, progress and end of the background music.
     */
    interface Callback {
        fun onStateChange(params: Map<String, Any>)
        fun onNetStatus(params: Map<String, Any>)
        fun onError(params: Map<String, Any>)
        fun onAudioVolumeNotify(params: Map<String, Any>)
        fun onBgmStart()
        fun onBgmProgress(params: Map<String, Any>)
        fun onBgmComplete()
    }

    /**
     * One method per page task, named as the page sends them; each takes the task's data, which
     * may be null, and answers through its callback.
     */
    interface EventHandler {
        fun livePusherStart(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStop(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherPause(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherResume(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSwitchCamera(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSnapshot(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSetMICVolume(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSetBGMVolume(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStartPreview(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStopPreview(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherToggleTorch(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherPlayBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherPauseBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherResumeBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStopBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
    }
}
