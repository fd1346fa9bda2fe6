/*
 * Reports each position change to the page as an onVideoTimeUpdate event with the player id,
 * current time and duration.
 */
package app.galvalin

import com.syvonix.lib.applet.media.video.player.IPlayerContext
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class VideoTimeSender(private val pageCore: PageCore) : IPlayerContext.PositionListener {

    override fun onPositionChange(player: IPlayerContext, currentTime: Int, duration: Int) {
        val eventBody = JSONObject().apply {
            put("eventName", "onVideoTimeUpdate")
            // Both values are divided by 1000 as floats, so 1500 becomes 1.5 rather than 1.
            put("duration", duration / 1000f)
            put("currentTime", currentTime / 1000f)
            put("videoPlayerId", player.getPlayerId())
        }.toString()

        pageCore.notifySubscribeHandler("custom_event_onVideoEvent", eventBody)
    }

    companion object
}
