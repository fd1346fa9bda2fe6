/*
 * Reports player errors to the page as an onVideoError event with the player id and message. The
 * what and extra codes are not put in the payload.
 */
package app.galvalin

import com.syvonix.lib.applet.media.video.player.IPlayerContext
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class VideoErrorSender(private val pageCore: PageCore) : IPlayerContext.ErrorListener {

    override fun onError(player: IPlayerContext, what: Int, extra: Int, errMsg: String) {
        val eventBody = JSONObject().apply {
            put("eventName", "onVideoError")
            put("videoPlayerId", player.getPlayerId())
            // The message is sent as the player or page gave it.
            put("errMsg", errMsg)
        }.toString()

        pageCore.notifySubscribeHandler("custom_event_onVideoEvent", eventBody)
    }
}
