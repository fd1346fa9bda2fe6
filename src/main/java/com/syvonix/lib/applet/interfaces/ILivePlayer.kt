package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.model.LivePlayerParams
import com.syvonix.lib.applet.model.ShowNativeViewParams

/**
 * The implementation of a <live-player> (a live-stream player) the host registers for the type
 * "live-player". States as the page knows them (e.g. 22 playing, 24 ready to play).
 */
interface ILivePlayer {

    fun onCreateLivePlayer(context: Context, params: LivePlayerParams?, showParams: ShowNativeViewParams, callback: Callback): View

    fun onUpdateLivePlayer(context: Context, params: LivePlayerParams?, showParams: ShowNativeViewParams, view: View)

    fun onDestroyLivePlayer(context: Context, nativeViewId: String, view: View)

    /** Runs the page's tasks on the player of [view]. */
    fun onCreateEventHandler(context: Context, nativeViewId: String, view: View): EventHandler

    fun getLivePlayerParams(): LivePlayerParams?

    fun getState(): Int

    /** The page came back (lifecycle true) or the applet's screen did (false). */
    fun onPageResume(lifecycle: Boolean)

    fun onPagePause(lifecycle: Boolean)

    fun getBooleanValue(key: String): Boolean

    fun setBooleanValue(key: String, value: Boolean)

    interface Callback {
        fun onStateChange(params: Map<String, Any>)
        fun onFullScreenChange(params: Map<String, Any>)
        fun onNetStatus(params: Map<String, Any>)
        fun onAudioVolumeNotify(params: Map<String, Any>)
        fun onEnterPictureInPicture()
        fun onLeavePictureInPicture()
        fun onObjectFit(params: Map<String, Any>)
    }

    /** The page's tasks (their names as the page sends them, mixed casing included). */
    interface EventHandler {
        fun livePlayerPlay(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun liveplayerStop(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun liveplayerPause(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun liveplayerResume(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun liveplayerSnapshot(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePlayerMute(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun liveplayerRequestFullScreen(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePlayerExitFullScreen(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePlayerExitPictureInPicture(data: Map<String, Any>?, callback: INativeView.ICallback)
    }
}
