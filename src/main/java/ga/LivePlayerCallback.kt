/*
 * Forwards each live-player callback to the native view's event channel as one fixed event name.
 * Params are passed through unchanged.
 */
package ga

import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.interfaces.INativeView

class LivePlayerCallback(private val eventChannel: INativeView.EventChannel) :
    ILivePlayer.Callback {
    /**
     * The receiving side must match these live_player_ event names exactly.
     */
    override fun onStateChange(params: Map<String, Any>) {
        eventChannel.send("live_player_statechange", params)
    }

    override fun onFullScreenChange(params: Map<String, Any>) {
        eventChannel.send("live_player_fullscreenchange", params)
    }

    override fun onNetStatus(params: Map<String, Any>) {
        eventChannel.send("live_player_netstatus", params)
    }

    override fun onAudioVolumeNotify(params: Map<String, Any>) {
        eventChannel.send("live_player_audiovolumenotify", params)
    }

    /**
     * Entering and leaving picture-in-picture carry no data, so both send an empty map instead of
     * params.
     */
    override fun onEnterPictureInPicture() {
        eventChannel.send("live_player_enterpictureinpicture", emptyMap())
    }

    override fun onObjectFit(params: Map<String, Any>) {
        eventChannel.send("live_player_objectfit", params)
    }

    override fun onLeavePictureInPicture() {
        eventChannel.send("live_player_leavepictureinpicture", emptyMap())
    }
}
