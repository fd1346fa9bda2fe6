package app.galvalin

import android.media.MediaPlayer
import com.syvonix.lib.applet.media.video.player.VideoPlayer
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class VideoWaitingSender(private val pageCore: PageCore) : VideoPlayer.WaitingListener {

    /**
     * Only a buffering start sends a waiting event; other info codes, and the extra value, are
     * dropped.
     */
    override fun onWaiting(player: VideoPlayer, what: Int, extra: Int) {
        val json = when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                JSONObject().apply {
                    put("eventName", "onVideoWaiting")
                }
            }
            else -> null
        }
        // The player id is added only when an event was built.
        json?.let {
            it.put("videoPlayerId", player.playerId)
            pageCore.notifySubscribeHandler("custom_event_onVideoEvent", it.toString())
        }
    }
}
