/*
 * Translates player state codes into page events: codes 2, 3, 4, 5 or 6, and 7 each pick one event
 * name, and any other code sends nothing. Every event that is sent gets the player id added just
 * before it is posted on the shared custom_event_onVideoEvent channel.
 */
package app.galvalin

import com.syvonix.lib.applet.media.video.player.IPlayerContext
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class VideoStateSender(
            private val pageCore: PageCore
) : IPlayerContext.StateListener {

    override fun onStateChange(player: IPlayerContext, state: Int) {
        val json: JSONObject? = when (state) {
            2 -> {
                JSONObject().apply {
                    put("eventName", "onVideoPreloadedMetaData")
                }
            }
            // Only this state carries width, height and duration, read from the player at the
            // moment of the change.
            3 -> {
                JSONObject().apply {
                    put("eventName", "onVideoLoadedMetaData")
                    put("width", player.getVideoWidth())
                    put("height", player.getVideoHeight())
                    // Float division keeps the fraction, so 90500 becomes 90.5.
                    put("duration", player.getDuration() / 1000f)
                }
            }
            4 -> {
                JSONObject().apply {
                    put("eventName", "onVideoPlay")
                }
            }
            5, 6 -> {
                JSONObject().apply {
                    put("eventName", "onVideoPause")
                }
            }
            7 -> {
                JSONObject().apply {
                    put("eventName", "onVideoEnded")
                }
            }
            else -> null
        }
        json?.let {
            it.put("videoPlayerId", player.getPlayerId())
            pageCore.notifySubscribeHandler("custom_event_onVideoEvent", it.toString())
        }
    }

}
