package com.syvonix.lib.applet.media.video.cast

import android.content.Context
import com.syvonix.lib.applet.media.video.cast.bean.CastMediaDevice
import com.syvonix.lib.applet.media.video.cast.bean.CastVideo
import com.syvonix.lib.applet.media.video.cast.listener.DLNACastEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAPauseEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAPlayEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNASeekToEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAStopEventListener
import com.syvonix.lib.applet.media.video.cast.listener.OnCastMediaDeviceRegistryListener
import com.syvonix.lib.applet.modules.log.FLog

/** Gives the DLNA cast handler the <video> cast popup works with. */
object DLNACastHandlerHelper {

    private val handler = DLNACastHandler()

    @JvmStatic
    fun getDLNACastHandler(): DLNACastHandler = handler
}

/**
 * Casting a video to a DLNA renderer (a TV) on the local network.
 *
 * The app has no DLNA/UPnP stack (no control point, no renderer discovery), so this is a stand-in:
 * a search finds no device, and casting, playing, pausing, seeking and stopping answer failed.
 * The popup then shows its "no device" list and the page's video keeps playing locally.
 */
class DLNACastHandler internal constructor() {

    private val deviceListeners = LinkedHashSet<OnCastMediaDeviceRegistryListener>()
    private var castListener: DLNACastEventListener? = null
    private var pauseListener: DLNAPauseEventListener? = null
    private var playListener: DLNAPlayEventListener? = null
    private var seekListener: DLNASeekToEventListener? = null
    private var stopListener: DLNAStopEventListener? = null

    fun init(context: Context) {
        FLog.d(TAG, "init: no DLNA stack in this app, casting is not available")
    }

    fun registerDeviceListener(listener: OnCastMediaDeviceRegistryListener) {
        deviceListeners.add(listener)
    }

    fun registerActionCallbacks(
        cast: DLNACastEventListener,
        pause: DLNAPauseEventListener,
        play: DLNAPlayEventListener,
        seek: DLNASeekToEventListener,
        stop: DLNAStopEventListener
    ) {
        castListener = cast
        pauseListener = pause
        playListener = play
        seekListener = seek
        stopListener = stop
    }

    fun bindCastService(context: Context) = Unit

    fun unbindCastService(context: Context) = Unit

    /** Looks for renderers: none can be found without a DLNA stack, so no device is reported. */
    fun searchDevice() {
        FLog.d(TAG, "searchDevice: no renderer can be found")
    }

    fun cast(device: CastMediaDevice, video: CastVideo) {
        castListener?.onFailed("$UNAVAILABLE (${device.name}, ${video.name})")
    }

    fun play() {
        playListener?.onFailed(UNAVAILABLE)
    }

    fun pause() {
        pauseListener?.onFailed(UNAVAILABLE)
    }

    fun stop() {
        stopListener?.onFailed(UNAVAILABLE)
    }

    fun seekTo(position: Number) {
        seekListener?.onFailed(UNAVAILABLE)
    }

    /** The renderer's playback position; with no renderer nothing is reported. */
    fun getMediaPosition() = Unit

    fun release() {
        deviceListeners.clear()
        castListener = null
        pauseListener = null
        playListener = null
        seekListener = null
        stopListener = null
    }

    private companion object {
        const val TAG = "DLNACastHandler"
        const val UNAVAILABLE = "DLNA casting is not available in this app"
    }
}
