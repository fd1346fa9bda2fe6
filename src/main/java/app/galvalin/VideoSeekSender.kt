package app.galvalin

import com.syvonix.lib.applet.media.video.player.VideoPlayer
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

/**
 * Reports a finished seek together with the position reached.
 */
class VideoSeekSender internal constructor(private val pageCore: PageCore) : VideoPlayer.SeekListener {

    override fun onSeeked(player: VideoPlayer) {
        pageCore.notifySubscribeHandler("custom_event_onVideoEvent", JSONObject().apply {
            put("eventName", "onVideoSeeked")
            put("videoPlayerId", player.playerId)
            // Integer division drops the fraction, so 12500 ms is sent as 12 seconds.
            put("position", player.currentPosition / 1000)
        }.toString())
    }
}
