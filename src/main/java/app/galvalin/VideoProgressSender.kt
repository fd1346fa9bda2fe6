/*
 * Sends each buffering update to the page as an onVideoProgress event holding the player id and
 * the buffered value exactly as the player reported it.
 */
package app.galvalin

import com.syvonix.lib.applet.media.video.player.IPlayerContext
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class VideoProgressSender(private val pageCore: PageCore) : IPlayerContext.BufferingListener {

    override fun onBufferingUpdate(player: IPlayerContext, buffered: Int) {
        pageCore.notifySubscribeHandler("custom_event_onVideoEvent", JSONObject().apply {
            put("eventName", "onVideoProgress")
            put("videoPlayerId", player.getPlayerId())
            put("buffered", buffered)
        }.toString())
    }

    companion object

}
