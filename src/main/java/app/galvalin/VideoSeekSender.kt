/*
 * After each completed seek, tells the page the player id and current position. The constructor is
 * internal, so instances are made only within this module.
 */
package app.galvalin

import com.syvonix.lib.applet.media.video.player.IPlayerContext
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class VideoSeekSender internal constructor(private val pageCore: PageCore) : IPlayerContext.SeekListener {

    override fun onSeekComplete(player: IPlayerContext) {
        pageCore.notifySubscribeHandler("custom_event_onVideoEvent", JSONObject().apply {
            put("eventName", "onVideoSeeked")
            put("videoPlayerId", player.getPlayerId())
            // Integer division truncates, so 12345 becomes 12.
            put("position", player.getCurrentPosition() / 1000)
        }.toString())
    }
}
