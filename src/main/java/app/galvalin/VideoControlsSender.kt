/*
 * Forwards each time the video controls are shown or hidden to the page as a
 * custom_event_onVideoEvent message carrying the player id and the show flag.
 */
package app.galvalin

import com.syvonix.lib.applet.media.video.VideoView
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class VideoControlsSender(private val pageCore: PageCore) : VideoView.ControlsToggleListener {
    override fun onControlsToggle(playerContext: PlayerContext, show: Boolean) {
        pageCore.notifySubscribeHandler("custom_event_onVideoEvent", JSONObject().apply {
            put("eventName", "onVideoControlsToggle")
            put("videoPlayerId", playerContext.getPlayerId())
            put("show", show)
        }.toString())
    }
}
