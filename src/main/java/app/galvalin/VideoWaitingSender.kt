/*
 * Turns the start of buffering into an onVideoWaiting page event. Every other info code, including
 * buffering end, is ignored.
 */
package app.galvalin

import android.media.MediaPlayer
import com.syvonix.lib.applet.media.video.player.IPlayerContext
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class VideoWaitingSender(private val pageCore: PageCore) : IPlayerContext.InfoListener {

    override fun onInfo(player: IPlayerContext, what: Int, extra: Int) {
        val json = when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                JSONObject().apply {
                    put("eventName", "onVideoWaiting")
                }
            }
            else -> null
        }
        json?.let {
            // The player id is added only after an event was chosen, so ignored codes build and
            // send nothing.
            it.put("videoPlayerId", player.getPlayerId())
            pageCore.notifySubscribeHandler("custom_event_onVideoEvent", it.toString())
        }
    }
}
