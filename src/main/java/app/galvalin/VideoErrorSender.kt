package app.galvalin

import com.syvonix.lib.applet.media.video.player.VideoPlayer
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class VideoErrorSender(private val pageCore: PageCore) : VideoPlayer.ErrorListener {

    /**
     * The what and extra codes are not sent; only the message reaches the page.
     */
    override fun onError(player: VideoPlayer, what: Int, extra: Int, errMsg: String?) {
        val eventBody = JSONObject().apply {
            put("eventName", "onVideoError")
            put("videoPlayerId", player.playerId)
            // A null message leaves errMsg out of the JSON.
            put("errMsg", errMsg)
        }.toString()

        pageCore.notifySubscribeHandler("custom_event_onVideoEvent", eventBody)
    }
}
