/*
 * Forwards each live pusher callback to the native view's event channel under a fixed
 * "live_pusher_" event name and passes the callback's map through unchanged. The BGM start and
 * complete events carry no data, so they send an empty map instead.
 */
package ga

import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.INativeView

class LivePusherCallback(private val channel: INativeView.EventChannel) : ILivePusher.Callback {
    override fun onStateChange(params: Map<String, Any>) {
        channel.send("live_pusher_statechange", params)
    }

    override fun onNetStatus(params: Map<String, Any>) {
        channel.send("live_pusher_netstatus", params)
    }

    override fun onAudioVolumeNotify(params: Map<String, Any>) {
        channel.send("live_pusher_audiovolumenotify", params)
    }

    override fun onBgmStart() {
        channel.send("live_pusher_bgmstart", mapOf<String, Any>())
    }

    override fun onBgmProgress(params: Map<String, Any>) {
        channel.send("live_pusher_bgmprogress", params)
    }

    override fun onBgmComplete() {
        channel.send("live_pusher_bgmcomplete", mapOf<String, Any>())
    }

    override fun onError(params: Map<String, Any>) {
        channel.send("live_pusher_error", params)
    }
}
