/*
 * Gives <live-player> and <live-pusher> components a black view with a grey centred message, and
 * makes every control call fail, because nothing here plays or sends a stream. Both classes build
 * their view with unavailableView and send each event-handler method through failAll, so every
 * error has the same shape and names the task. Each keeps the latest non-null params and its own
 * map of boolean flags for the host to read back, while state is a constant 0 and the page
 * lifecycle hooks do nothing. The player reports its failure as a state change while it is
 * created; the pusher posts a permission-complete state and then an error.
 */
package com.syvonix.lib.applet.media.video.livePlayer

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.model.LivePlayerParams
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.ShowNativeViewParams

/*
 * The app has no live-stream engine (no RTMP/FLV player, no camera encoder and streamer), so
 * <live-player> and <live-pusher> get these stand-ins by default: a black view that says so, and
 * every task answers fail. A host that has an engine registers its own classes instead
 * (AppletContainer.registerNativeView).
 */

private fun unavailableView(context: Context, what: String): View =
    FrameLayout(context).apply {
        // The black background fills the space the page gave the component, so the area still
        // looks like a video surface.
        setBackgroundColor(Color.BLACK)
        addView(TextView(context).apply {
            // what is the caller's label, e.g. "Live player" gives "Live player is not available
            // in this app".
            text = "$what is not available in this app"
            setTextColor(Color.LTGRAY)
            textSize = 12f
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

/**
 * Only onFail is ever called, never a success; for task "play" errMsg reads "play:fail live
 * streaming is not supported".
 */
private fun failAll(task: String, callback: INativeView.ICallback) {
    callback.onFail(mapOf("errMsg" to "$task:fail live streaming is not supported"))
}

/** The <live-player> stand-in. */
class UnavailableLivePlayer : ILivePlayer {
    /**
     * Stays null until creation, and afterwards holds whatever params the last create or non-null
     * update brought.
     */
    private var params: LivePlayerParams? = null
    /**
     * Flags the host sets and reads back; each instance has its own map, and a key never set reads
     * as false.
     */
    private val values = HashMap<String, Boolean>()

    /**
     * Keeps params for getLivePlayerParams, tells the page at once that playing is impossible,
     * then returns the message view.
     */
    override fun onCreateLivePlayer(context: Context, params: LivePlayerParams?, showParams: ShowNativeViewParams, callback: ILivePlayer.Callback): View {
        this.params = params
        // This state change is sent synchronously, before the view is returned, with a fixed code
        // and message passed on as they are.
        callback.onStateChange(mapOf("code" to -2301, "message" to "live player is not supported"))
        return unavailableView(context, "Live player")
    }

    override fun onUpdateLivePlayer(context: Context, params: LivePlayerParams?, showParams: ShowNativeViewParams, view: View) {
        // A null update leaves the earlier params in place rather than clearing them.
        if (params != null) this.params = params
    }

    /**
     * Nothing is held beyond the view, so there is nothing to free.
     */
    override fun onDestroyLivePlayer(context: Context, nativeViewId: String, view: View) {}

    /**
     * Each of the nine tasks calls failAll with its own name, so the page always gets a fail
     * callback and never waits.
     */
    override fun onCreateEventHandler(context: Context, nativeViewId: String, view: View): ILivePlayer.EventHandler =
        object : ILivePlayer.EventHandler {
            override fun livePlayerPlay(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("play", callback)
            override fun liveplayerStop(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("stop", callback)
            override fun liveplayerPause(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("pause", callback)
            override fun liveplayerResume(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("resume", callback)
            override fun liveplayerSnapshot(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("snapshot", callback)
            override fun livePlayerMute(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("mute", callback)
            override fun liveplayerRequestFullScreen(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("requestFullScreen", callback)
            override fun livePlayerExitFullScreen(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("exitFullScreen", callback)
            override fun livePlayerExitPictureInPicture(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("exitPictureInPicture", callback)
        }

    override fun getLivePlayerParams(): LivePlayerParams? = params

    /**
     * A constant: no task ever changes it.
     */
    override fun getState(): Int = 0

    override fun onPageResume(lifecycle: Boolean) {}

    override fun onPagePause(lifecycle: Boolean) {}

    override fun getBooleanValue(key: String): Boolean = values[key] ?: false

    override fun setBooleanValue(key: String, value: Boolean) {
        values[key] = value
    }
}

/** The <live-pusher> stand-in: the insertion completes, then an error event says why nothing streams. */
class UnavailableLivePusher : ILivePusher {
    /**
     * Same rule as the player: set on creation, replaced only by non-null updates.
     */
    private var params: LivePusherParams? = null
    private val values = HashMap<String, Boolean>()

    /**
     * Unlike the player, nothing is reported during creation; the events wait on the view's
     * message queue.
     */
    override fun onCreateLivePusher(context: Context, params: LivePusherParams?, showParams: ShowNativeViewParams, callback: ILivePusher.Callback): View {
        this.params = params
        val view = unavailableView(context, "Live pusher")
        // View.post holds the runnable until the view is attached, so the insertion finishes
        // first; then, on the main thread, the permission-complete state comes before the error.
        view.post {
            callback.onStateChange(mapOf("onPusherPermissionComplete" to true))
            // Fixed errMsg and errCode -1, whatever params were passed.
            callback.onError(mapOf("errMsg" to "live pusher is not supported", "errCode" to -1))
        }
        return view
    }

    override fun onUpdateLivePusher(context: Context, params: LivePusherParams?, showParams: ShowNativeViewParams, view: View) {
        if (params != null) this.params = params
    }

    override fun onDestroyLivePusher(context: Context, nativeViewId: String, view: View) {}

    /**
     * All fifteen tasks, from start to stopBGM, fail at once through failAll with their own name.
     */
    override fun onCreateEventHandler(context: Context, nativeViewId: String, view: View): ILivePusher.EventHandler =
        object : ILivePusher.EventHandler {
            override fun livePusherStart(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("start", callback)
            override fun livePusherStop(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("stop", callback)
            override fun livePusherPause(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("pause", callback)
            override fun livePusherResume(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("resume", callback)
            override fun livePusherSwitchCamera(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("switchCamera", callback)
            override fun livePusherSnapshot(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("snapshot", callback)
            override fun livePusherSetMICVolume(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("setMICVolume", callback)
            override fun livePusherSetBGMVolume(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("setBGMVolume", callback)
            override fun livePusherStartPreview(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("startPreview", callback)
            override fun livePusherStopPreview(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("stopPreview", callback)
            override fun livePusherToggleTorch(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("toggleTorch", callback)
            override fun livePusherPlayBGM(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("playBGM", callback)
            override fun livePusherPauseBGM(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("pauseBGM", callback)
            override fun livePusherResumeBGM(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("resumeBGM", callback)
            override fun livePusherStopBGM(data: Map<String, Any>?, callback: INativeView.ICallback) = failAll("stopBGM", callback)
        }

    override val livePusherParams: LivePusherParams? get() = params

    /**
     * A constant 0, as for the player.
     */
    override val state: Int get() = 0

    override fun onPageResume(lifecycle: Boolean) {}

    override fun onPagePause(lifecycle: Boolean) {}

    /**
     * Reads false for any key never set on this instance.
     */
    override fun getBooleanValue(key: String): Boolean = values[key] ?: false

    override fun setBooleanValue(key: String, value: Boolean) {
        values[key] = value
    }
}
